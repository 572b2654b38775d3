package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import compat.NotificationBuilder;
import model.ConnectionState;

/**
 * The tunnel's notification: the profile's name and the state's label, ongoing while not
 * disconnected.
 */
public final class ConnectionNotifier {
    public static final int ID = 1;
    private final Context context;

    public ConnectionNotifier(Context context) {
        this.context = context;
    }

    public void update(String name, String label, ConnectionState state) {
        NotificationBuilder builder = NotificationHelper.builder(context, name, label, null, null);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, state != ConnectionState.Disconnected);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        manager().notify(ID, builder.build());
    }

    /** Removes the tunnel's notification, or all of the app's where all is true. */
    public void clear(boolean all) {
        if (all) {
            manager().cancelAll();
        } else {
            manager().cancel(ID);
        }
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
