package arraymaps;

import java.util.Arrays;

/**
 * A small map kept in two parallel arrays, read by index; equal when it holds the same pairs.
 */
public final class OptionMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    /**
     * Stores the value, replacing the one of an equal key, and returns the value it replaced. A new
     * key goes in at its place in the order of the keys' hash codes, so equal maps list their pairs
     * in one order.
     */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        int at = 0;
        while (at < size && keys[at].hashCode() <= key.hashCode()) {
            at++;
        }
        System.arraycopy(keys, at, keys, at + 1, size - at);
        System.arraycopy(values, at, values, at + 1, size - at);
        keys[at] = key;
        values[at] = value;
        size++;
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OptionMap)) {
            return false;
        }
        OptionMap other = (OptionMap) o;
        if (size != other.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int index = other.indexOfKey(keys[i]);
            if (index < 0 || !java.util.Objects.equals(values[i], other.values[index])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += keys[i].hashCode() ^ java.util.Objects.hashCode(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            builder.append(i == 0 ? "" : ", ").append(keys[i]).append('=').append(values[i]);
        }
        return builder.append('}').toString();
    }
}
