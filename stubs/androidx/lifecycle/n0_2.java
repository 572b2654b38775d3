package androidx.lifecycle;

import android.app.Notification;
import android.app.Service;

/**
 * Stand-in for the shrunk AndroidX helper (n0_2.q) that puts a service in the foreground: no served
 * jar has this name. It calls the framework's startForeground, whose service type the manifest
 * gives.
 */
public final class n0_2 {
    public static void q(Service service, int id, Notification notification) {
        service.startForeground(id, notification);
    }
}
