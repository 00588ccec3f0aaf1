// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UploadOptions (not the real library).
package com.qiniu.android.storage;

/**
 * Per-upload options; the app always passes null, so none are kept.
 */
public class UploadOptions {
}
