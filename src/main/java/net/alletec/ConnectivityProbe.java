/*
 * Keeps the settings and running state of a connectivity check: a 5000 ms timeout, 5 retries with
 * a 3000 ms delay between them, and a scope built for Dispatchers.BACKGROUND, held in client.
 * retryCount, job and callback are mutable state, and both methods, a and b, are native.
 */
package net.alletec;

import concurrency.CoroutineScope;
import concurrency.Dispatchers;
import concurrency.Job;

import continuations.Continuation;

import functions.Function1;

import java.net.HttpURLConnection;

import protect0.Protect;
import protect0.hidden.Hidden0;

import scopes.ContextScope;

/**
 * Holds the settings of a connectivity check against {@link #probeUrl}: timeout, retry count
 * and retry delay. The check itself runs in native code.
 */
@SuppressWarnings("unused")
public final class ConnectivityProbe {
    public final long timeoutMillis;

    public final int retries;

    public final CoroutineScope client;

    public final long retryDelayMillis;

    public final String probeUrl;

    public int retryCount;

    public Job job;

    public Function1 callback;

    public static final native Object a(ConnectivityProbe probe, Continuation completion);

    static {
        // Registration runs when the class initializes, before either native method can be called.
        Protect.registerNativesForClass(88, ConnectivityProbe.class);
        Hidden0.special_clinit_88_30(ConnectivityProbe.class);
    }

    public ConnectivityProbe() {
        ContextScope scope = com.bumptech.glide.c_2.a(Dispatchers.BACKGROUND);
        timeoutMillis = 5000L;
        retries = 5;
        client = scope;
        retryDelayMillis = 3000L;
        probeUrl = "http://clients3.google.com/generate_204";
    }

    public final native void b(HttpURLConnection connection);
}
