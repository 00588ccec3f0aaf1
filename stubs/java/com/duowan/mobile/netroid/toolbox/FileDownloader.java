/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.toolbox.FileDownloader (Netroid is served by no
 * registry): queues downloads and runs at most parallelTaskCount of them at once.
 */
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.FileDownloadRequest;

import java.util.LinkedList;

public class FileDownloader {
    private final RequestQueue mRequestQueue;
    private final int mParallelTaskCount;
    private final LinkedList<FileDownloadRequest> mWaiting = new LinkedList<>();
    private int mRunning;

    public FileDownloader(RequestQueue queue, int parallelTaskCount) {
        mRequestQueue = queue;
        mParallelTaskCount = parallelTaskCount;
    }

    /** Makes the request for one download; subclasses may return their own. */
    public FileDownloadRequest buildRequest(String storeFilePath, String url) {
        return new FileDownloadRequest(storeFilePath, url);
    }

    /** Downloads url into storeFilePath; the listener hears of it once its turn comes. */
    public synchronized void add(String storeFilePath, String url, final Listener<Void> listener) {
        FileDownloadRequest request = buildRequest(storeFilePath, url);
        request.setListener(new Listener<Void>() {
            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(Void response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(NetroidError error) {
                listener.onError(error);
            }

            @Override
            public void onProgressChange(long fileSize, long downloadedSize) {
                listener.onProgressChange(fileSize, downloadedSize);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
                next(true);
            }
        });
        mWaiting.add(request);
        next(false);
    }

    private synchronized void next(boolean finished) {
        if (finished) {
            mRunning--;
        }
        while (mRunning < mParallelTaskCount && !mWaiting.isEmpty()) {
            mRunning++;
            mRequestQueue.add(mWaiting.poll());
        }
    }
}
