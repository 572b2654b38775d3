package keyupdate;

import androidx.annotation.NonNull;

import image.load.KeyUpdater;

import java.security.MessageDigest;

/**
 * The updater of options that do not take part in the digest: it writes nothing.
 */
public final class DefaultKeyUpdater implements KeyUpdater {
    @Override
    public void update(@NonNull byte[] keyData, @NonNull Object toUpdate, @NonNull MessageDigest messageDigest) {
        // Writes nothing.
    }
}
