// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (not the real library).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how an action (Platform.ACTION_SHARE) on a platform ended.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
