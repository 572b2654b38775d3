package util;

import android.content.Context;
import android.provider.Settings;

import com.tencent.mmkv.MMKV;

import org.koin.java.KoinJavaComponent;

import java.util.UUID;

public final class Utils {
    private Utils() {
    }

    /**
     * The device's Android id, or the install id where the device has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : getInstallId();
    }

    /**
     * A random id made on first use and kept in the app's MMKV store.
     */
    public static synchronized String getInstallId() {
        MMKV store = KoinJavaComponent.get(MMKV.class);
        String id = store.getString("INSTALL_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.putString("INSTALL_ID", id);
        }
        return id;
    }
}
