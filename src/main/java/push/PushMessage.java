package push;

import android.os.Bundle;

import maps.DataMap;

/**
 * A delivered push message: its raw extras, and its data once parsed from them.
 */
public final class PushMessage {
    public final Bundle bundle;
    public DataMap data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
