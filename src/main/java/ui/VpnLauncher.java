package ui;

import android.content.Context;
import android.content.Intent;

import com.selnoza.service.HysteriaService;

import org.koin.java.KoinJavaComponent;

import domain.Profile;
import repository.ProfileRepository;
import text.Localizer;
import text.Strings;

/**
 * Starts HysteriaService with the current profile.
 */
public final class VpnLauncher {
    public static final String EXTRA_PROFILE = "profile";

    public static void start(Context context) {
        Profile profile = KoinJavaComponent.<ProfileRepository>get(ProfileRepository.class).current();
        if (profile == null) throw new IllegalStateException(Localizer.get(Strings.noProfile).value);
        context.startService(new Intent(context, HysteriaService.class).putExtra(EXTRA_PROFILE, profile));
    }
}
