package app.model;

import java.util.Map;

import text.LocalizedString;

/**
 * The table of translated labels by key. No translations ship, so the table starts empty and each
 * lookup gives the default its caller names, until a filled table is posted.
 */
public final class LocalizedStrings {
    public final Map<String, String> labels;

    public LocalizedStrings(Map<String, String> labels) {
        this.labels = labels;
    }

    public LocalizedString get(String key, String defaultValue) {
        String label = labels.get(key);
        return new LocalizedString(label != null ? label : defaultValue);
    }
}
