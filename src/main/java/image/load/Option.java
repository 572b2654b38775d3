package image.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyupdate.DefaultKeyUpdater;

/**
 * An immutable key for a single value to be captured in a set of {@link Options}.
 *
 * @param <T> The type of the value at the given key.
 */
public final class Option<T> {
    public static final DefaultKeyUpdater NO_OP_UPDATER = new DefaultKeyUpdater();
    public final String key;
    @Nullable
    public final T defaultValue;
    public final KeyUpdater updater;
    /**
     * Filled lazily by Options.updateDigest; a race only recomputes the same bytes.
     */
    public volatile byte[] keyBytes;

    public Option(String key, @Nullable T defaultValue, KeyUpdater updater) {
        // Equality and hashing use the key alone, so it must be non-empty.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @NonNull
    public static <T> Option disk(@NonNull String key, @Nullable T value) {
        return new Option<>(key, value, NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Options with equal keys are equal even if defaults or updaters differ, so they replace
        // each other as map keys.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
