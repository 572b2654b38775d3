package image.load;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * A simple interface for applying transformations to resources, for example those obtained
 * from a {@link ResourceDecoder}.
 */
public interface ResourceTransformer extends DigestKey {
    /**
     * Applies the transformation to the given resource and returns the transformed {@link Resource}.
     *
     * @param bitmapPool A {@link com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool} passed to the transformation.
     * @param resource    The resource for the current attempt.
     * @param outWidth     The target width of the transformed resource.
     * @param outHeight    The target height of the transformed resource.
     */
    @NonNull
    Resource transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
                       @NonNull Resource resource,
                       int outWidth,
                       int outHeight);
}
