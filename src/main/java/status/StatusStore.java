package status;

import android.content.Context;

import messaging.ClientMessage;

/**
 * Keeps the tunnel's current status and broadcasts each new one to the clients (DT_ACTION_ACTIVITY).
 */
public final class StatusStore {
    private static volatile TunnelStatus current = TunnelStatuses.disconnected;
    private final Context context;

    public StatusStore(Context context) {
        this.context = context;
    }

    public static TunnelStatus current() {
        return current;
    }

    public void update(TunnelStatus status) {
        current = status;
        ClientMessage.broadcast(context, ClientMessage.ACTION_ACTIVITY, status.state);
    }
}
