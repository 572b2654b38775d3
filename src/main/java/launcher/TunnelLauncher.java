package launcher;

import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;

import profile.Profile;
import status.StatusStore;
import status.TunnelStatuses;
import tasks.Background;
import text.Localizer;
import text.Strings;
import ui.Notifier;

/**
 * Opens the VPN interface for a profile: the builder is set up at once, the interface is
 * established on the background thread and the outcome is handed back on the main thread. Once it
 * is up the status becomes CONNECTED and onUp runs; where Android gives no interface (null: the VPN
 * is not prepared) the failure is shown and onDown runs.
 */
public final class TunnelLauncher {
    private static ParcelFileDescriptor tunnel;
    private static int attempt;

    public static void launch(VpnService service, Profile profile, Runnable onUp, Runnable onDown)
            throws Exception {
        VpnService.Builder builder = service.new Builder()
                .setSession(profile.name)
                .addAddress(InetAddress.getByName("10.7.0.2"), 32)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0);
        for (String app : profile.includedApps) builder.addAllowedApplication(app);
        for (String app : profile.excludedApps) builder.addDisallowedApplication(app);
        int id = ++attempt;
        Background.execute(() -> {
            ParcelFileDescriptor descriptor = null;
            String error = null;
            try {
                descriptor = builder.establish();
            } catch (RuntimeException e) {
                error = String.valueOf(e.getMessage());
            }
            ParcelFileDescriptor result = descriptor;
            String failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (id != attempt) {
                    close(result);
                } else if (result == null) {
                    String reason = failure != null ? failure : Localizer.get(Strings.vpnNotPrepared).value;
                    new Notifier().show(Localizer.format(Strings.connectionFailed, reason).value);
                    onDown.run();
                } else {
                    tunnel = result;
                    new StatusStore(service).update(TunnelStatuses.connected);
                    onUp.run();
                }
            });
        });
    }

    /** Closes the interface; a launch still under way is dropped. */
    public static void stop() {
        attempt++;
        close(tunnel);
        tunnel = null;
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
