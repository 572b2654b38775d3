package servicehelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatanix.framework.service.LimiterAndroidService;

import messaging.ClientMessage;
import repository.SettingsStore;

/**
 * Follows the VPN for the access limiter: once CONNECTED, the allowed time runs, and when it has run
 * out the VPN and the limiter stop; DISCONNECTED stops the limiter.
 */
public final class LimiterReceiver extends BroadcastReceiver {
    private final LimiterAndroidService service;

    public LimiterReceiver(LimiterAndroidService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(ClientMessage.EXTRA_MESSAGE);
        if ("CONNECTED".equals(state)) {
            Long allowed = ((SettingsStore) service.settingsStore.getValue()).allowedTime();
            service.limiter.start(service.scope, allowed, () -> {
                ClientMessage.MSG_STATE_STOP.send(service.getApplicationContext());
                service.stop();
            });
        } else if ("DISCONNECTED".equals(state)) {
            service.stop();
        }
    }
}
