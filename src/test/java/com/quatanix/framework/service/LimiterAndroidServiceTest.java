/*
 * Checks LimiterAndroidService, which is started right after the VPN service. It runs in the
 * foreground and registers with the VPN side by sending MSG_REGISTER_CLIENT on ACTION_SERVICE.
 * When an allowed time is stored, it stops the VPN and itself once its timer runs out. vpnState()
 * broadcasts a state string on ACTION_ACTIVITY and idles the looper, and sent() lists the messages
 * broadcast for an action.
 */
package com.quatanix.framework.service;

import static com.selnoza.Fixtures.await;
import static com.selnoza.Fixtures.profile;
import static com.selnoza.Fixtures.sent;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static messaging.ClientMessage.ACTION_ACTIVITY;
import static messaging.ClientMessage.ACTION_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quatanix.pro.AppTestCase;
import com.selnoza.service.HysteriaService;
import com.selnoza.service.HysteriaServiceTest;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import messaging.ClientMessage;
import repository.ProfileRepository;
import repository.SettingsStore;
import timing.TimerJob;
import ui.VpnLauncher;

public class LimiterAndroidServiceTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    private LimiterAndroidService started() {
        return Robolectric.buildService(LimiterAndroidService.class).create().startCommand(0, 1).get();
    }

    private void vpnState(String state) {
        ClientMessage.broadcast(app, ACTION_ACTIVITY, state);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = HysteriaServiceTest.PreparedBuilder.class)
    public void allowedTimeRunningOutStopsTheVpnAndTheLimiter() throws Exception {
        // A small allowed time, so the later wait for the service to stop itself can end.
        app.getSharedPreferences(SettingsStore.FILE, Context.MODE_PRIVATE).edit()
                .putLong(SettingsStore.ALLOWED_TIME, 1000).commit();
        KoinJavaComponent.<ProfileRepository>get(ProfileRepository.class)
                .setCurrent(profile("Casa", "127.0.0.1", "443", "s3nha"));
        // The launcher starts the VPN service first and the limiter second, and the test takes
        // them off the started-service queue in that order.
        VpnLauncher.start(app);
        ServiceController<HysteriaService> vpn = Robolectric
                .buildService(HysteriaService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent limiter = shadowOf(app).getNextStartedService();
        assertEquals(LimiterAndroidService.class.getName(), limiter.getComponent().getClassName());
        LimiterAndroidService service = Robolectric.buildService(LimiterAndroidService.class, limiter)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Validando seu acesso...", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(singletonList("MSG_REGISTER_CLIENT"), sent(ACTION_SERVICE));

        // The timer job is created asynchronously after start.
        await(() -> service.limiter.timer.job != null);
        TimerJob timer = service.limiter.timer.job;
        vpnState("CONNECTED");
        // A CONNECTED state keeps the running timer rather than replacing it.
        assertSame(timer, service.limiter.timer.job);
        assertFalse(shadowOf(service).isStoppedBySelf());

        // When time runs out, the limiter sends MSG_STATE_STOP, leaves the foreground, drops its
        // receiver and stops itself.
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(asList("MSG_REGISTER_CLIENT", "MSG_STATE_STOP"), sent(ACTION_SERVICE));
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(service.receiver);
        // The next started service is the stop request to the VPN. Feeding it in makes the VPN
        // broadcast DISCONNECTED and stop.
        vpn.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(sent(ACTION_ACTIVITY).contains("DISCONNECTED"));
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
    }

    @Test
    public void noStoredLimitLimitsNothingUntilDisconnected() {
        LimiterAndroidService service = started();
        vpnState("CONNECTED");
        // Without a stored limit, no timer is started even after connecting.
        assertNull(service.limiter.timer.job);
        assertFalse(shadowOf(service).isStoppedBySelf());

        vpnState("DISCONNECTED");
        // Disconnecting stops the limiter without sending a stop message.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(singletonList("MSG_REGISTER_CLIENT"), sent(ACTION_SERVICE));
    }
}
