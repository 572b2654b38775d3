package domain;

import android.content.Intent;

import ui.VpnLauncher;

/**
 * The app's profile reader: the stored profile that a start intent carries.
 */
public final class ProfileReader {
    public static Profile read(Intent intent) {
        Object profile = intent.getSerializableExtra(VpnLauncher.EXTRA_PROFILE);
        return profile instanceof Profile ? (Profile) profile : null;
    }
}
