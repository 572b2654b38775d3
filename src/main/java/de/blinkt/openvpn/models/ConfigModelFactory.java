/*
 * Holds one native method that turns a config string and a boolean flag into a ConfigModel. The
 * static block binds the native code when the class loads.
 */
package de.blinkt.openvpn.models;

import protect0.com.Protect;
import protect0.hidden.Hidden0;

import model.ConfigModel;

public final class ConfigModelFactory {
    public static final ConfigModelFactory INSTANCE = null;

    // Registers the native implementations of this class.
    static {
        Protect.registerNativesForClass(46, ConfigModelFactory.class);
        Hidden0.special_clinit_46_00(ConfigModelFactory.class);
    }

    public final native ConfigModel create(String config, boolean flag);
}
