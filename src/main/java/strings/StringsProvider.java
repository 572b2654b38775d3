package strings;

import java.util.Collections;

import app.model.LocalizedStrings;
import domain.Localizer;

/**
 * The app's label table, resolved from Koin. No translations ship, so it is empty and every lookup
 * gives its caller's default.
 */
public final class StringsProvider {
    private final Localizer current = new Localizer(new LocalizedStrings(Collections.emptyMap()));

    public Localizer current() {
        return current;
    }
}
