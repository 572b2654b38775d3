/*
 * Starts the tunnel with the chosen profile. It reads the profile from ProfileRepository, hands it
 * to HysteriaService as an intent extra, and then starts the limiter as a foreground service.
 */
package ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.quatanix.framework.service.LimiterAndroidService;
import com.selnoza.service.HysteriaService;

import org.koin.java.KoinJavaComponent;

import domain.Profile;
import repository.ProfileRepository;
import text.Localizer;
import text.Strings;

/**
 * Starts HysteriaService with the current profile, and the access limiter beside it.
 */
public final class VpnLauncher {
    public static final String EXTRA_PROFILE = "profile";

    public static void start(Context context) {
        Profile profile = KoinJavaComponent.<ProfileRepository>get(ProfileRepository.class).current();
        // With no profile chosen, neither service starts and the caller gets the localized
        // noProfile message as the exception text.
        if (profile == null) throw new IllegalStateException(Localizer.get(Strings.noProfile).value);
        context.startService(new Intent(context, HysteriaService.class).putExtra(EXTRA_PROFILE, profile));
        // A service started this way has to call startForeground promptly, or Android stops it.
        ContextCompat.startForegroundService(context, new Intent(context, LimiterAndroidService.class));
    }
}
