/*
 * Turns each state string broadcast to the clients into a quick-settings tile state, stores the
 * string on the service and redraws the tile.
 */
package servicehelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.Tile;

import com.quatanix.framework.service.QSTileService;

import messaging.ClientMessage;

/**
 * Redraws the tile for each VPN state broadcast to the clients; other messages are not states.
 */
public final class TileReceiver extends BroadcastReceiver {
    private final QSTileService service;

    public TileReceiver(QSTileService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(ClientMessage.EXTRA_MESSAGE);
        int tileState;
        if ("CONNECTED".equals(state)) {
            tileState = Tile.STATE_ACTIVE;
        } else if ("DISCONNECTED".equals(state)) {
            tileState = Tile.STATE_INACTIVE;
        } else if ("CONNECTING".equals(state) || "DISCONNECTING".equals(state)) {
            // Both transitions show the tile as unavailable while the change is under way.
            tileState = Tile.STATE_UNAVAILABLE;
        } else {
            // Message names posted through ClientMessage.post, such as MSG_ALERT_NOTIFICATION, and
            // a missing extra (null) end here, leaving connectionState and the tile as they were.
            return;
        }
        service.connectionState = state;
        service.refreshTile(tileState);
    }
}
