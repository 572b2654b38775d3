package com.google.android.gms.internal.measurement;

import android.content.Intent;

import domain.Profile;
import ui.VpnLauncher;

/**
 * The app's profile reader (its shrunk name): the stored profile that a start intent carries.
 */
public final class d5_2 {
    public static Profile D(Intent intent) {
        Object profile = intent.getSerializableExtra(VpnLauncher.EXTRA_PROFILE);
        return profile instanceof Profile ? (Profile) profile : null;
    }
}
