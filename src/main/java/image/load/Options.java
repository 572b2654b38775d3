/*
 * Holds option values keyed by Option and feeds each key and value into a MessageDigest through
 * that option's updater. Equality and hashing are delegated to the underlying OptionMap.
 */
package image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import arraymaps.OptionMap;

import java.security.MessageDigest;

public final class Options implements DigestKey {
    public final OptionMap values = new OptionMap();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option<?> option = (Option<?>) values.keyAt(i);
            Object toUpdate = values.valueAt(i);
            KeyUpdater updater = option.updater;
            // Key bytes are encoded once and cached on the Option. Concurrent callers may both
            // encode them, which produces the same bytes.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(DigestKey.CHARSET);
            }
            updater.update(option.keyBytes, toUpdate, messageDigest);
        }
    }

    @Nullable
    public Object getValueOrDefault(@NonNull Option option) {
        // containsKey separates a stored null from an absent option, so only an absent option
        // falls back to defaultValue.
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
