// Stand-in for the Qiniu Android SDK's com.qiniu.android.http.ResponseInfo (not the real library).
package com.qiniu.android.http;

/**
 * The outcome of one upload: the HTTP status (-1 when no answer came) and the error, null when none.
 */
public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
