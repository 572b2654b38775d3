package app.model;

import java.util.Map;

/**
 * The app's remote configuration by key. It starts empty, so each value reads as null, until a
 * filled store is posted.
 */
public final class ConfigStore {
    public final Map<String, ?> values;

    public ConfigStore(Map<String, ?> values) {
        this.values = values;
    }

    public Entry get(String key) {
        return new Entry(values.get(key));
    }

    /** A value read from the store, null when the key is missing. */
    public static final class Entry {
        public final Object value;

        Entry(Object value) {
            this.value = value;
        }
    }
}
