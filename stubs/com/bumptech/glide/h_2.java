package com.bumptech.glide;

/**
 * Stand-in for the image library's bitmap pool type (shrunk name), which ResourceTransformer takes.
 */
public interface h_2 {
}
