/*
 * Passes the context to Utils.getDeviceId and returns its result unchanged.
 */
package device;

import android.content.Context;

import util.Utils;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String getDeviceId(Context context) {
        return Utils.getDeviceId(context);
    }
}
