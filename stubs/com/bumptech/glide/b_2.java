package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image library's entry point (shrunk name): one instance for the app, which runs
 * the image loads on threads of its own.
 */
public final class b_2 {
    private static b_2 instance;

    final ExecutorService loads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    /** The request manager for a context. */
    public static synchronized q_2 e(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return new q_2(instance, context);
    }
}
