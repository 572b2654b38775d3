package m3;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image library's custom target (shrunk name): what a finished load is handed to,
 * on the executor the load names.
 */
public abstract class LoadTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadFailed(Drawable errorDrawable);
}
