/*
 * Checks the quick-settings tile service. Once listening, it registers with the VPN service and
 * maps each broadcast VPN state to the tile's state, label, subtitle and icon. A tap starts the
 * VPN and limiter services with the selected profile, or sends a stop message when already
 * connected. Without a selected profile, a tap only shows an error toast. vpnState() broadcasts a
 * state and idles the looper so the tile updates.
 */
package com.quatanix.framework.service;

import static com.selnoza.Fixtures.profile;
import static com.selnoza.Fixtures.sent;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static messaging.ClientMessage.ACTION_ACTIVITY;
import static messaging.ClientMessage.ACTION_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;

import domain.ProfileReader;
import com.quatanix.pro.AppTestCase;
import com.quatanix.pro.R;
import com.selnoza.service.HysteriaService;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import messaging.ClientMessage;
import repository.ProfileRepository;

public class QSTileServiceTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * onStartListening is where the service registers and first draws the tile.
     */
    private QSTileService listeningTile() {
        QSTileService service = Robolectric.buildService(QSTileService.class).create().get();
        service.onStartListening();
        return service;
    }

    private void vpnState(String state) {
        ClientMessage.broadcast(app, ACTION_ACTIVITY, state);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares all four values in one list so a failure shows them side by side; a missing icon
     * counts as 0.
     */
    private static void assertTile(Tile tile, int state, String label, String subtitle, int icon) {
        assertEquals(asList(state, label, subtitle, icon), asList(tile.getState(), tile.getLabel(),
                tile.getSubtitle(), tile.getIcon() == null ? 0 : tile.getIcon().getResId()));
    }

    @Test
    public void tileShowsEachVpnState() {
        KoinJavaComponent.<ProfileRepository>get(ProfileRepository.class)
                .setCurrent(profile("Casa", "127.0.0.1", "443", "s3nha"));
        QSTileService service = listeningTile();
        Tile tile = service.getQsTile();
        // Before any state arrives, the tile is inactive with the app name.
        assertTile(tile, Tile.STATE_INACTIVE, "Quatanix Pro", "DESCONECTADO", R.drawable.ic_qs_tile_off);
        assertEquals(singletonList("MSG_REGISTER_CLIENT"), sent(ACTION_SERVICE));

        vpnState("CONNECTED");
        // When connected, the label shows the selected profile's name.
        assertTile(tile, Tile.STATE_ACTIVE, "Casa", "VPN ESTABELECIDA", R.drawable.ic_qs_tile_on);
        vpnState("CONNECTING");
        assertTile(tile, Tile.STATE_UNAVAILABLE, "Quatanix Pro", "CONECTANDO...", 0);
        // A message that is not a VPN state leaves the tile unavailable as it was.
        vpnState("MSG_ALERT_NOTIFICATION");
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getState());
        vpnState("DISCONNECTED");
        assertTile(tile, Tile.STATE_INACTIVE, "Quatanix Pro", "DESCONECTADO", R.drawable.ic_qs_tile_off);
    }

    @Test
    public void tapStartsOrStopsTheVpnAndAFailureShowsAToast() {
        QSTileService service = listeningTile();
        service.onClick();
        // With no profile selected, the tap fails with a toast and starts no service.
        assertEquals("Error: Nenhum perfil selecionado", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        KoinJavaComponent.<ProfileRepository>get(ProfileRepository.class)
                .setCurrent(profile("Casa", "127.0.0.1", "443", "s3nha"));
        service.onClick();
        // The VPN service comes first and carries the profile in its intent, then the limiter is
        // started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HysteriaService.class.getName(), started.getComponent().getClassName());
        assertEquals("Casa", ProfileReader.read(started).name);
        assertEquals(LimiterAndroidService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        vpnState("CONNECTED");
        // When already connected, a tap sends MSG_STATE_STOP instead of starting services.
        service.onClick();
        assertEquals(asList("MSG_REGISTER_CLIENT", "MSG_STATE_STOP"), sent(ACTION_SERVICE));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
