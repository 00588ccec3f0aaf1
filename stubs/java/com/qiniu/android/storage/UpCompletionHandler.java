// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UpCompletionHandler (not the real library).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Told on the main thread when an upload ends: the key and the server's answer on success, a null key otherwise.
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
