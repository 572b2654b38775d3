package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image library's preconditions helper and its main-thread executor (shrunk name).
 */
public final class f_2 {
    /** Runs each task on the main thread. */
    public static final Executor h = task -> new Handler(Looper.getMainLooper()).post(task);

    private f_2() {
    }

    /**
     * Throws NullPointerException for a null argument, else returns it.
     */
    public static <T> T j(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
