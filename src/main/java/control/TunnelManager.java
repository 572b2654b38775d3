/*
 * The service attaches this receiver to itself: attach records the service, registers on
 * ACTION_SERVICE as not exported and sets handle to unregister. attach must run before any message
 * arrives, since onReceive reads service. The tunnel counts as up only while running returns true
 * and currentProfile returns non-null, and both are read anew for each broadcast.
 */
package control;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;
import messaging.ClientMessage;
import status.StatusStore;
import status.TunnelStatuses;

/**
 * The running service's end of the client messages (DT_ACTION_SERVICE): a client that registers is
 * told the current state, and MSG_STATE_STOP stops the tunnel through the service's Stop action.
 */
public final class TunnelManager extends BroadcastReceiver {
    private final Function0<Boolean> running;
    private final Function0<?> currentProfile;
    private Service service;
    /** The receiver's registration; closing it unregisters. */
    public Closeable handle;

    public TunnelManager(Function0<Boolean> running, Function0<?> currentProfile) {
        this.running = running;
        this.currentProfile = currentProfile;
    }

    public void attach(Service service) {
        this.service = service;
        ContextCompat.registerReceiver(service, this, new IntentFilter(ClientMessage.ACTION_SERVICE),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        handle = () -> service.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(ClientMessage.EXTRA_MESSAGE);
        // currentProfile is called only when running returned true.
        boolean up = running.invoke() && currentProfile.invoke() != null;
        if (ClientMessage.MSG_REGISTER_CLIENT.name().equals(message)) {
            // A registering client gets one broadcast with the stored status when up, or the
            // disconnected status otherwise.
            ClientMessage.broadcast(service, ClientMessage.ACTION_ACTIVITY,
                    (up ? StatusStore.current() : TunnelStatuses.disconnected).state);
        } else if (ClientMessage.MSG_STATE_STOP.name().equals(message) && up) {
            // Reached only for a stop request while up; a stop request while down is ignored. The
            // Stop action goes to the service's own class as a start command.
            service.startService(new Intent(service, service.getClass()).setAction(ServiceAction.Stop.action));
        }
    }
}
