/*
 * Delivers push intents and PushMessage objects to DtFirebaseMessagingService. It then checks the
 * posted notification, the dialog in a running MainActivity, the "message" preferences, the static
 * PendingStore.data map and the token upload to a local BackendServer. deliver() creates and
 * starts the service with an intent and then idles the main looper. waitFor() polls without
 * pumping the looper, for work done off the main thread. listen() collects ACTION_ACTIVITY
 * broadcasts into posted.
 */
package com.quatanix.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quatanix.pro.AppTestCase;
import com.quatanix.pro.MainActivity;
import com.quatanix.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import messaging.ClientMessage;
import push.PushMessage;
import store.PendingStore;
import util.Utils;

public class DtFirebaseMessagingServiceTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the dialogs read pending titles and texts from.
     */
    private final SharedPreferences stored = context.getSharedPreferences("message", Context.MODE_PRIVATE);
    private final List<String> posted = new ArrayList<>();

    private void listen() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                posted.add(intent.getStringExtra(ClientMessage.EXTRA_MESSAGE));
            }
        }, new IntentFilter(ClientMessage.ACTION_ACTIVITY), Context.RECEIVER_NOT_EXPORTED);
    }

    private void deliver(Intent intent) {
        Robolectric.buildService(DtFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 200 polls of 50 ms each, about ten seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private Notification[] notifications() {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void aMessageIsNotifiedAndShownByTheRunningMainActivityAndItsActionLeftPending() throws Exception {
        // PendingStore.data is static, so an action left by an earlier test is removed first.
        PendingStore.data.remove("action");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The image URL points at port 8089 with no server running here; the image view is still
        // made visible.
        deliver(new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("title", "Hello").putExtra("message", "Body")
                .putExtra("image", "http://127.0.0.1:8089/none.png")
                .putExtra("action", "refresh").putExtra("google.message_id", "m1"));
        Notification[] shown = notifications();
        assertEquals(1, shown.length);
        assertEquals("Hello", shown[0].extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", shown[0].extras.getString(Notification.EXTRA_TEXT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Body", ((TextView) dialog.findViewById(R.id.contentText)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.contentImage).getVisibility());
        // Because the running activity shows the message at once, nothing is left pending in the
        // preferences.
        assertNull(stored.getString("EXTERNAL_TITLE_KEY", null));
        // The action is stored asynchronously, so the test polls for it.
        waitFor(() -> "refresh".equals(PendingStore.data.get("action")));
    }

    @Test
    public void transportKeysAreDroppedAndEmptyOrUntitledDataShowsNothing() {
        listen();
        DtFirebaseMessagingService service = Robolectric.buildService(DtFirebaseMessagingService.class).create().get();
        Bundle extras = new Bundle();
        // Transport keys are expected to be removed from the message data. The integer "count"
        // extra is also absent from the result, so the data ends up empty.
        for (String key : new String[] {"google.sent_time", "gcm.n.e", "from", "message_type", "collapse_key"}) {
            extras.putString(key, "x");
        }
        extras.putInt("count", 3);
        PushMessage empty = new PushMessage(extras);
        service.onMessageReceived(empty);
        assertTrue(empty.data.isEmpty());
        // A message with text but no title must not notify, store, or broadcast anything.
        extras.putString("message", "Body");
        PushMessage untitled = new PushMessage(extras);
        service.onMessageReceived(untitled);
        assertEquals(Map.of("message", "Body"), untitled.data);
        // Lets any posted main-thread work run before the absence of effects is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().length);
        assertNull(stored.getString("EXTERNAL_MESSAGE_KEY", null));
        assertTrue(posted.isEmpty());
    }

    @Test
    public void aNewTokenIsLeftPendingAndSentToTheBackend() throws Exception {
        BackendServer server = BackendServer.start(8089);
        try {
            deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"));
            // The backend record is keyed by this device's id.
            String key = "fcm-tokens/" + Utils.getDeviceId(context);
            waitFor(() -> server.records.containsKey(key));
            assertEquals("tok-1", PendingStore.data.get("token"));
            JSONObject sent = new JSONObject(server.records.get(key));
            assertEquals("tok-1", sent.getString("token"));
            assertEquals(android.os.Build.MODEL, sent.getString("model"));
        } finally {
            server.stop();
            // Clears the static store so the token does not leak into other tests.
            PendingStore.data.remove("token");
        }
    }
}
