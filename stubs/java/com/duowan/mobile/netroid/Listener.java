/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.Listener (Netroid is served by no registry).
 * RequestQueue calls these on the main thread.
 */
package com.duowan.mobile.netroid;

public abstract class Listener<T> {
    /** Before the request is performed. */
    public void onPreExecute() {
    }

    public abstract void onSuccess(T response);

    public void onError(NetroidError error) {
    }

    /** After onSuccess or onError, also when the request was cancelled. */
    public void onFinish() {
    }

    /** Download progress in bytes; fileSize is -1 when the server gives no length. */
    public void onProgressChange(long fileSize, long downloadedSize) {
    }
}
