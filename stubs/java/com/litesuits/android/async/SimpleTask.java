// Stand-in for LiteSuits' SimpleTask (com.litesuits.android.async.SimpleTask): doInBackground on a worker
// thread between onPreExecute and onPostExecute on the main thread.
package com.litesuits.android.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SimpleTask<T> {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SimpleTask");
        t.setDaemon(true);
        return t;
    });

    protected void onPreExecute() {
    }

    protected abstract T doInBackground();

    protected void onPostExecute(T result) {
    }

    /**
     * Runs the task; onPreExecute runs at once on the main thread, onPostExecute is posted to it with the result.
     */
    public final void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            onPreExecute();
            WORKERS.execute(() -> {
                final T result = doInBackground();
                main.post(() -> onPostExecute(result));
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            start.run();
        else
            main.post(start);
    }
}
