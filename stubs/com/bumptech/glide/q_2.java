package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the image library's request manager (shrunk name).
 */
public final class q_2 {
    /** The options of a bitmap request: decoded as ARGB_8888. */
    public static final Bitmap.Config E = Bitmap.Config.ARGB_8888;

    public final b_2 u;
    public final Context v;

    q_2(b_2 glide, Context context) {
        this.u = glide;
        this.v = context;
    }
}
