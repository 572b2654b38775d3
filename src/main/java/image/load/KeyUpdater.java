package image.load;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Writes an option's key and value into a {@link MessageDigest}.
 */
public interface KeyUpdater {
    /**
     * Updates the given message digest.
     *
     * @param keyData   the bytes of the key.
     * @param toUpdate  the value stored for the key.
     * @param messageDigest the {@link MessageDigest} to update.
     */
    void update(@NonNull byte[] keyData, @NonNull Object toUpdate, @NonNull MessageDigest messageDigest);
}
