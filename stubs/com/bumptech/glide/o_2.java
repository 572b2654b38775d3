package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import m3.LoadTarget;

/**
 * Stand-in for the image library's request builder (shrunk name): fetches the URL on the library's
 * threads, decodes a Bitmap and hands it (or the failure) to the target on the given executor.
 */
public final class o_2 {
    private final b_2 glide;
    private Bitmap.Config config;
    private String url;

    public o_2(b_2 glide, q_2 requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
    }

    /** Applies the decode options. */
    public o_2 r(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /** Sets the URL to load. */
    public o_2 w(String url) {
        this.url = url;
        return this;
    }

    /** Starts the load into the target. */
    public void v(LoadTarget target, Object listener, o_2 options, Executor executor) {
        glide.loads.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inPreferredConfig = options.config;
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            } catch (IOException ignored) {
                // reported below as a failed load
            }
            Bitmap result = bitmap;
            executor.execute(() -> {
                if (result != null) {
                    target.onResourceReady(result);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
    }
}
