// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not the real library).
package cn.sharesdk.framework;

/**
 * A place to share to; the stand-in shares to no real one.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;
}
