package com.bumptech.glide;

/**
 * Stand-in for the image library's preconditions helper (shrunk name).
 */
public final class f_2 {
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
