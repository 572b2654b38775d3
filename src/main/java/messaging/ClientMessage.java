package messaging;

import android.content.Context;
import android.content.Intent;

/**
 * Messages between the app's clients (activity, tile, limiter) and the running VPN service, sent as
 * broadcasts inside this app with the message's name under {@link #EXTRA_MESSAGE}.
 */
public enum ClientMessage {
    MSG_REGISTER_CLIENT,
    MSG_STATE_STOP,
    MSG_ALERT_NOTIFICATION;

    /** Received by the VPN service side. */
    public static final String ACTION_SERVICE = "DT_ACTION_SERVICE";
    /** Received by the clients; the service also sends its state strings here. */
    public static final String ACTION_ACTIVITY = "DT_ACTION_ACTIVITY";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Sends this message to the VPN service side.
     */
    public void send(Context context) {
        broadcast(context, ACTION_SERVICE, name());
    }

    /**
     * Posts a message to the clients.
     */
    public static void post(ClientMessage message, Context context) {
        broadcast(context, ACTION_ACTIVITY, message.name());
    }

    /**
     * Broadcasts a message or state string on the given action, to this app only.
     */
    public static void broadcast(Context context, String action, String message) {
        context.sendBroadcast(new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message));
    }
}
