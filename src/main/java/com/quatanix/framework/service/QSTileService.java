/*
 * Backs a Quick Settings tile that shows and toggles the app's connection state. While the tile is
 * listening, a TileReceiver is registered for "DT_ACTION_ACTIVITY" broadcasts and
 * MSG_REGISTER_CLIENT is sent to announce this client. Tapping an inactive tile starts
 * VpnLauncher, while tapping an active tile sends MSG_STATE_STOP. refreshTile rebuilds the label,
 * subtitle, icon and state from the tile state, the current profile and connectionState.
 */
package com.quatanix.framework.service;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.core.content.ContextCompat;

import checks.Checks;

import com.quatanix.pro.R;

import core.CoreUtils;

import domain.Localizer;
import domain.Profile;

import app.core.LazyHolder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import messaging.ClientMessage;

import repository.ProfileRepository;

import servicehelper.DependencyProvider;
import servicehelper.TileReceiver;

import support.IndexedSupplier;

import toast.ToastFactory;

import ui.VpnLauncher;

public final class QSTileService extends TileService {

    public final Lazy profileRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 5));
    public final Lazy configStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 6));
    public final LazyHolder localizer;

    public TileReceiver receiver;
    /**
     * Only read in this class, by refreshTile's subtitle choice. It starts as "DISCONNECTED", so
     * the disconnected text shows until something changes it.
     */
    public String connectionState = "DISCONNECTED";

    public QSTileService() {
        localizer = new LazyHolder(new IndexedSupplier(3, this));
    }

    /**
     * Inactive uses the off icon and the app name. Active uses the on icon and the current
     * profile's name, falling back to the app name when the profile or its name is null. Any other
     * state gets the app name and a null icon.
     */
    public final void refreshTile(int tileState) {
        String appName = getString(R.string.app_name);
        Icon icon = tileState == Tile.STATE_INACTIVE
                ? Icon.createWithResource(getApplicationContext(), R.drawable.ic_qs_tile_off)
                : null;

        if (tileState == Tile.STATE_ACTIVE) {
            Profile profile = ((ProfileRepository) profileRepository.getValue()).current();
            appName = profile != null && profile.getName() != null
                    ? profile.getName()
                    : getString(R.string.app_name);
            icon = Icon.createWithResource(getApplicationContext(), R.drawable.ic_qs_tile_on);
        }

        getQsTile().setLabel(appName);

        // Tile subtitles exist only from API 29. The subtitle follows connectionState rather than
        // tileState, so ACTIVE with "CONNECTING" shows the profile name over the connecting text.
        // Unknown strings fall back to the disconnected text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CharSequence subtitle = ((Localizer) localizer.getValue()).text("LBL_STATE_DISCONNECTED", "DESCONECTADO").value();

            if (Checks.areEqual(connectionState, "CONNECTED")) {
                subtitle = ((Localizer) localizer.getValue()).text("LBL_VPN_ESTABLISHED", "VPN ESTABELECIDA").value();
            } else if (Checks.areEqual(connectionState, "CONNECTING")) {
                subtitle = ((Localizer) localizer.getValue()).text("LBL_STATE_CONNECTING", "CONECTANDO...").value();
            }

            getQsTile().setSubtitle(subtitle);
        }

        getQsTile().setIcon(icon);
        getQsTile().setState(tileState);
        // Label, subtitle, icon and state changes reach the system only when updateTile is called.
        getQsTile().updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        try {
            int state = getQsTile().getState();

            // Only the inactive and active states act; a tap in any other state does nothing.
            // Exceptions are shown to the user as a toast.
            if (state == Tile.STATE_INACTIVE) {
                VpnLauncher.start(getApplicationContext());
            } else if (state == Tile.STATE_ACTIVE) {
                Context applicationContext = getApplicationContext();
                if (applicationContext != null) {
                    ClientMessage.MSG_STATE_STOP.send(applicationContext);
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            ToastFactory.create(this, "Error: " + error.getMessage()).show();
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // The tile starts drawn as inactive until broadcasts from the service update it.
        // MSG_REGISTER_CLIENT is sent after the receiver is registered so replies can reach it.
        refreshTile(Tile.STATE_INACTIVE);

        try {
            this.receiver = new TileReceiver(this);
            IntentFilter filter = new IntentFilter("DT_ACTION_ACTIVITY");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.registerReceiver(this, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.receiver, filter);
            }
        } catch (Throwable error) {
            CoreUtils.failure(error);
        }

        ClientMessage.MSG_REGISTER_CLIENT.send(getApplicationContext());
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        // Pairs with onStartListening. The field is cleared only after a successful unregister, so
        // a failure leaves it set.
        try {
            TileReceiver receiver = this.receiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
                this.receiver = null;
            }
        } catch (Throwable error) {
            CoreUtils.failure(error);
        }
    }
}
