/*
 * Exposes one static native start method that takes a context, a config file string and a UDP
 * flag. The native code is bound when the class loads.
 */
package de.blinkt.openvpn.utils;

import android.content.Context;

import protect0.com.Protect;
import protect0.hidden.Hidden0;

public final class OpenVpnServiceManager {
    // Registers the native implementations of this class.
    static {
        Protect.registerNativesForClass(47, OpenVpnServiceManager.class);
        Hidden0.special_clinit_47_10(OpenVpnServiceManager.class);
    }

    public static final native void start(Context context, String configFile, boolean allowedUdp);
}
