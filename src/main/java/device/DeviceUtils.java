/*
 * Returns Build.MODEL, the model name the device reports.
 */
package device;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
