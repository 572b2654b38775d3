package ui;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

import toast.ToastFactory;

/**
 * Shows a message to the user; call on the main thread.
 */
public final class Notifier {
    public void show(String message) {
        Context context = KoinJavaComponent.get(Context.class);
        ToastFactory.create(context, message).show();
    }
}
