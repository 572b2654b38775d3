package com.bumptech.glide.load;

/**
 * Stand-in for the image library's image type, which HeaderParser returns.
 */
public enum ImageHeaderParser$ImageType {
    UNKNOWN
}
