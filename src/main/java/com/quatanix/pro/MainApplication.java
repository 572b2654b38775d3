/*
 * Reads this app's own manifest meta-data when the process starts and passes the bundle to
 * AppInitializer, which starts the components it names. A failed lookup of the app's own package
 * stops startup with an IllegalStateException.
 */
package com.quatanix.pro;

import android.app.Application;
import android.content.pm.PackageManager;

import app.startup.AppInitializer;

/**
 * Starts the components named in the application's manifest meta-data through AppInitializer.
 */
public final class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppInitializer.getInstance(this).discoverAndInitialize(getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
