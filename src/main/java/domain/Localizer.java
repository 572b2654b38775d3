package domain;

import app.model.LocalizedStrings;
import text.LocalizedString;

/**
 * Labels by key from the table of translated labels.
 */
public final class Localizer {
    private final LocalizedStrings strings;

    public Localizer(LocalizedStrings strings) {
        this.strings = strings;
    }

    public LocalizedString text(String key, String defaultValue) {
        return strings.get(key, defaultValue);
    }
}
