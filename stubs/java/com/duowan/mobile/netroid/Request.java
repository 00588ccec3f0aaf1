/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.Request (Netroid is served by no registry):
 * one HTTP request, its headers, body and listener; subclasses turn the response into their result.
 */
package com.duowan.mobile.netroid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {
    /** HTTP methods. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Map<String, String> mHeaders = new HashMap<>();
    private Listener<T> mListener;
    private Object mTag;
    private volatile boolean mCanceled;
    /** Set by RequestQueue.add; delivers progress on the main thread. */
    RequestQueue mQueue;

    public Request(int method, String url, Listener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Listener<T> getListener() {
        return mListener;
    }

    public void setListener(Listener<T> listener) {
        mListener = listener;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** A cancelled request delivers neither onSuccess nor onError. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** The POST body, or null for none. */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Called on the worker thread just before the request is performed. */
    public void prepare() {
    }

    /**
     * Reads the body of a 2xx response on the worker thread; length is -1 when unknown.
     * Returns the bytes that parseNetworkResponse gets.
     */
    public byte[] handleResponse(InputStream in, long length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Posts the download progress to the listener on the main thread. */
    protected void deliverProgress(final long fileSize, final long downloadedSize) {
        mQueue.post(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled) {
                    mListener.onProgressChange(fileSize, downloadedSize);
                }
            }
        });
    }

    /** Turns the response into this request's result (worker thread). */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);
}
