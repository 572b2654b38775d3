package core;

import android.content.Context;

import profile.Profile;

/**
 * Stand-in for the Hysteria tunnel core, a native engine that cannot run here: it starts nothing,
 * so that the service's start and stop run as they would around it.
 */
public final class HysteriaCore {
    public HysteriaCore(Context context) {
    }

    public boolean start(Profile profile) {
        return true;
    }

    public void stop() {
    }
}
