package com.quasarix.otoreport.library;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a request off the main thread and hands its result to a callback on that same worker
 * thread; callers move to the UI thread themselves. A request that throws hands on null.
 */
public class ApiRequest {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public interface Callback {
        void onComplete(Object result);
    }

    public void execute(Callable callable, Callback callback) {
        WORKERS.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            callback.onComplete(result);
        });
    }
}
