package repository;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in a private preferences file.
 */
public final class SettingsStore {
    public static final String FILE = "settings";
    /** How long one connection may last, in milliseconds. */
    public static final String ALLOWED_TIME = "ALLOWED_TIME";

    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The allowed time in milliseconds, or null where no limit is stored. */
    public Long allowedTime() {
        return preferences.contains(ALLOWED_TIME) ? preferences.getLong(ALLOWED_TIME, 0) : null;
    }
}
