/*
 * Drives `HysteriaService` through Robolectric: connecting, restarting, switching profiles,
 * stopping, rejecting invalid profiles, and failing when the VPN is not prepared. The
 * `PreparedBuilder` shadow replaces `VpnService.Builder`, so `establish` returns a pipe end and
 * the allowed apps are recorded. The service is observed from outside through the state strings it
 * broadcasts on `ACTION_ACTIVITY` (collected by `Fixtures.sent`), its notification, its toasts and
 * whether it stopped itself. Connection work runs off the main thread, so `Fixtures.await` idles
 * the main looper and polls for up to 5 seconds.
 */
package com.selnoza.service;

import static com.selnoza.Fixtures.await;
import static com.selnoza.Fixtures.profile;
import static com.selnoza.Fixtures.sent;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static java.util.stream.Collectors.toList;
import static messaging.ClientMessage.ACTION_ACTIVITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.quatanix.pro.AppTestCase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import control.ServiceAction;
import domain.Profile;
import messaging.ClientMessage;
import notification.ConnectionNotifier;
import ui.VpnLauncher;

public class HysteriaServiceTest extends AppTestCase {
    /** The host gives the tunnel, as Android does for a prepared VPN, and takes the apps it names. */
    @Implements(VpnService.Builder.class)
    public static class PreparedBuilder {
        /**
         * These lists are static and keep their contents between tests, so the test that reads
         * them clears them first.
         */
        static final List<String> allowed = new ArrayList<>();
        static final List<ParcelFileDescriptor> opened = new ArrayList<>();
        /**
         * The builder being shadowed; it is returned from the overridden method so that chained
         * builder calls carry on.
         */
        @RealObject VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder addAllowedApplication(String app) {
            allowed.add(app);
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // Only the read end of the pipe is handed out; the test later checks whether its
            // descriptor is still valid to learn whether the service closed that tunnel.
            ParcelFileDescriptor tunnel = ParcelFileDescriptor.createPipe()[0];
            opened.add(tunnel);
            return tunnel;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The profile travels in the start intent under `VpnLauncher.EXTRA_PROFILE`.
     */
    private Intent start(Profile profile) {
        return new Intent(app, HysteriaService.class).putExtra(VpnLauncher.EXTRA_PROFILE, profile);
    }

    @Test
    @Config(shadows = PreparedBuilder.class)
    public void startConnectsRestartsAndStopsOnce() throws Exception {
        PreparedBuilder.allowed.clear();
        PreparedBuilder.opened.clear();
        // The profile names only this test's own package, which should reach the builder through
        // `addAllowedApplication`.
        Profile profile = new Profile("Casa", "127.0.0.1", "443", "s3nha", null, "", false, 10, 50,
                singletonList(app.getPackageName()), emptyList());
        ServiceController<HysteriaService> controller = Robolectric
                .buildService(HysteriaService.class, start(profile)).create().startCommand(0, 1);
        // Waits rather than asserting at once, because the connection is made in the background.
        await(() -> sent(ACTION_ACTIVITY).contains("CONNECTED"));
        assertEquals(singletonList(app.getPackageName()), PreparedBuilder.allowed);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is looked up by `ConnectionNotifier.ID`; its title is the profile name.
        Notification notification = shadowOf(manager).getNotification(ConnectionNotifier.ID);
        assertEquals("Casa", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("VPN ESTABELECIDA", notification.extras.getString(Notification.EXTRA_TEXT));

        // Registering a client makes the service answer with its current state, which is the third
        // entry, the second "CONNECTED", in the list checked below.
        ClientMessage.MSG_REGISTER_CLIENT.send(app);
        shadowOf(Looper.getMainLooper()).idle();
        controller.withIntent(new Intent(ServiceAction.Restart.action)).startCommand(0, 2);
        await(() -> sent(ACTION_ACTIVITY).size() == 5);
        // The five states are the first connection (CONNECTING, CONNECTED), the reply to the
        // registration (CONNECTED) and the restart (CONNECTING, CONNECTED).
        assertEquals(asList("CONNECTING", "CONNECTED", "CONNECTED", "CONNECTING", "CONNECTED"), sent(ACTION_ACTIVITY));

        // Another profile while connected: the running tunnel is closed before the new one opens.
        controller.withIntent(start(profile("Trabalho", "127.0.0.2", "443", "s3nha"))).startCommand(0, 3);
        // Switching profiles adds two more broadcasts, for seven in all.
        await(() -> sent(ACTION_ACTIVITY).size() == 7);
        // Three tunnels were opened: at start, at restart and for the new profile. Only the last
        // is still valid, so each restart or switch closed the tunnel before it.
        assertEquals(asList(false, false, true), PreparedBuilder.opened.stream()
                .map(tunnel -> tunnel.getFileDescriptor().valid()).collect(toList()));

        // The stop message does not stop the service itself; it makes the service start itself
        // with the Stop action, and the test takes that intent and delivers it.
        ClientMessage.MSG_STATE_STOP.send(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAction.Stop.action, stop.getAction());
        // The stop intent is delivered twice (start ids 4 and 5). The count staying at 9 shows the
        // second stop adds no broadcasts.
        controller.withIntent(stop).startCommand(0, 4).startCommand(0, 5);
        assertEquals(asList("DISCONNECTING", "DISCONNECTED"), sent(ACTION_ACTIVITY).subList(7, 9));
        assertEquals(9, sent(ACTION_ACTIVITY).size());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        controller.destroy();
        // The notification is removed asynchronously after destroy, so the test waits for it.
        await(() -> manager.getActiveNotifications().length == 0);
    }

    @Test
    public void invalidProfilesAreRejected() {
        // Each profile has exactly one bad field: a null name, a blank host, a null password, or a
        // port that is not a number, is 0 or is 65536. The last two cases mark the ends of the
        // accepted port range.
        for (Profile profile : asList(profile(null, "h", "443", "p"), profile("n", " ", "443", "p"),
                profile("n", "h", "443", null), profile("n", "h", "x", "p"), profile("n", "h", "0", "p"),
                profile("n", "h", "65536", "p"))) {
            // Each profile gets a freshly created service, so no earlier rejection affects the
            // next.
            HysteriaService service = Robolectric.buildService(HysteriaService.class).create().get();
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start(profile), 0, 1));
        }
        assertEquals(6, ShadowToast.shownToastCount());
        // There is one toast per rejected profile, and the latest comes from the port 65536 case.
        assertEquals("Falha na conexão: Invalid hyPort", ShadowToast.getTextOfLatestToast());
        // Rejection happens before any state is broadcast.
        assertTrue(sent(ACTION_ACTIVITY).isEmpty());
    }

    @Test
    public void noProfileStartsNothingAndAnUnpreparedVpnFails() throws Exception {
        HysteriaService service = Robolectric.buildService(HysteriaService.class).create().get();
        // An intent with no profile starts nothing and is not sticky.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        // A restart with no profile returns `START_STICKY` but broadcasts nothing.
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(ServiceAction.Restart.action), 0, 2));
        assertTrue(sent(ACTION_ACTIVITY).isEmpty());

        // This test has no `PreparedBuilder` shadow, so the VPN counts as not prepared and the
        // attempt goes from CONNECTING straight to DISCONNECTING and DISCONNECTED.
        service.onStartCommand(start(profile("Casa", "127.0.0.1", "443", "s3nha")), 0, 3);
        await(() -> sent(ACTION_ACTIVITY).contains("DISCONNECTED"));
        assertEquals(asList("CONNECTING", "DISCONNECTING", "DISCONNECTED"), sent(ACTION_ACTIVITY));
        assertEquals("Falha na conexão: Permissão de VPN não concedida", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
