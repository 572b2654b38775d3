/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens for the app. An incoming
 * message is reduced to a map of string data. Any "action" value is handed to a lazily created
 * PushHandler as a coroutine-style task on its scope. When the data has both a title and a
 * message, a notification is shown, its text is saved to preferences, and an alert is posted to
 * clients. Token refreshes go through the same handler as a TokenTask.
 */
package com.quatanix.framework.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import maps.DataMap;

import messaging.ClientMessage;

import notification.NotificationHelper;

import push.PushMessage;

import servicehelper.ActionTask;
import servicehelper.DependencyProvider;
import servicehelper.PushHandler;
import servicehelper.TokenTask;

import tasks.Launcher;

public final class DtFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created on first getValue under a lock, so concurrent callbacks share one instance. Callers
     * cast it to PushHandler.
     */
    public final Lazy manager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 0));

    @Override
    public final void onMessageReceived(PushMessage message) {

        // When no data map is attached, one is rebuilt from the raw bundle, keeping only String
        // values. Keys prefixed "google." or "gcm." and the keys "from", "message_type" and
        // "collapse_key" are skipped. The result is stored back on the message, so later reads see
        // it.
        if(message.data == null) {

            DataMap dataMap = new DataMap();

            BaseBundle extras = message.bundle;

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {

                    String str = (String) value;

                    if(!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, str);
                    }

                }
            }

            message.data = dataMap;

        }

        DataMap data = message.data;

        // An empty map is treated like no data, so nothing is dispatched or shown.
        if(data.isEmpty()) {
            data = null;
        }

        try {

            if(data != null) {

                String action = (String) data.get("action");

                // The action task runs on the handler's scope, and the notification check below
                // still runs whether or not an action was present.
                if(action != null) {

                    PushHandler handler = (PushHandler) manager.getValue();
                    Launcher.launch(handler.scope, null, null, new ActionTask(handler, action, null), 3);

                }

                showNotification(data);

            }

        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    @Override
    public final void onNewToken(String token) {

        PushHandler handler = (PushHandler) manager.getValue();
        Launcher.launch(handler.scope, null, null, new TokenTask(handler, token, null), 3);

    }

    /**
     * Both title and message must be present, or nothing is shown or stored. The image may be null
     * and is passed and saved as null.
     */
    public final void showNotification(DataMap data) {

        String title = (String) data.get("title");

        if(title == null) {
            return;
        }

        String message = (String) data.get("message");

        if(message == null) {
            return;
        }

        String image = (String) data.get("image");

        NotificationHelper.show(this, title, message, image);

        // The last notification's title, message and image go into the "message" preferences file.
        // apply() writes them asynchronously before clients are told through
        // MSG_ALERT_NOTIFICATION.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("message", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("EXTERNAL_TITLE_KEY", title);
        editor.putString("EXTERNAL_MESSAGE_KEY", message);
        editor.putString("EXTERNAL_IMAGE_KEY", image);

        editor.apply();

        ClientMessage.post(ClientMessage.MSG_ALERT_NOTIFICATION, this);

    }

}
