/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.RequestQueue (Netroid is served by no registry):
 * performs requests on a pool of worker threads and calls their listeners on the main thread.
 */
package com.duowan.mobile.netroid;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.cache.DiskCache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each added request on a fixed pool of daemon worker threads made by start, which has to be
 * called before add. The listener's onPreExecute, then onSuccess or onError (skipped once the
 * request is cancelled), then onFinish are all posted to the main looper. mCurrent holds the
 * requests not yet delivered, so cancelAll can find them by tag.
 */
public class RequestQueue {
    private final Network mNetwork;
    private final int mThreadPoolSize;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> mCurrent = new HashSet<>();
    private ExecutorService mExecutor;

    /** Responses are not cached: the cache is taken and left unused. */
    public RequestQueue(Network network, int threadPoolSize, DiskCache cache) {
        mNetwork = network;
        mThreadPoolSize = threadPoolSize;
    }

    /** Starts the worker threads. */
    public void start() {
        mExecutor = Executors.newFixedThreadPool(mThreadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "netroid-worker");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public <T> void add(final Request<T> request) {
        request.mQueue = this;
        synchronized (mCurrent) {
            mCurrent.add(request);
        }
        post(new Runnable() {
            @Override
            public void run() {
                request.getListener().onPreExecute();
            }
        });
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
    }

    /** Cancels every queued or running request whose tag equals the given one. */
    public void cancelAll(Object tag) {
        synchronized (mCurrent) {
            for (Request<?> request : mCurrent) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    void post(Runnable r) {
        mHandler.post(r);
    }

    private <T> void perform(final Request<T> request) {
        Response<T> response = null;
        if (!request.isCanceled()) {
            try {
                request.prepare();
                response = request.parseNetworkResponse(mNetwork.performRequest(request));
            } catch (NetroidError e) {
                response = Response.error(e);
            } catch (RuntimeException e) {
                response = Response.error(new NetroidError(e));
            }
        }
        final Response<T> result = response;
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCurrent) {
                    mCurrent.remove(request);
                }
                Listener<T> listener = request.getListener();
                if (!request.isCanceled()) {
                    if (result.isSuccess()) {
                        listener.onSuccess(result.result);
                    } else {
                        listener.onError(result.error);
                    }
                }
                listener.onFinish();
            }
        });
    }
}
