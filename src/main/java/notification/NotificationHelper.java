/*
 * Builds the app's notifications on one channel and shows push messages with them. builder() is
 * shared by ConnectionNotifier and show(), so both use the same channel, small icon and wrapper.
 * show() opens the picture's URL on the calling thread, so it has to run off the main thread,
 * where Android rejects network access.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.quatanix.pro.R;

import compat.NotificationBuilder;

import java.io.InputStream;
import java.net.URL;

public final class NotificationHelper {
    public static final String CHANNEL_ID = "quatanix";
    /** Apart from ConnectionNotifier.ID, so a push message never replaces the tunnel's notification. */
    public static final int PUSH_ID = 2;

    /** A notification on the app's channel; a tap opens intent where one is given. */
    public static NotificationBuilder builder(Context context, CharSequence title, CharSequence text,
                                              Bitmap image, Intent intent) {
        Notification.Builder builder;
        // Android O and later drop notifications posted without a channel, and creating a channel
        // again under an existing id does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_qs_tile_on).setContentTitle(title).setContentText(text)
                .setLargeIcon(image);
        if (intent != null) {
            // FLAG_IMMUTABLE is required for PendingIntents when the app targets Android 12 or
            // later.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        return new NotificationBuilder(builder);
    }

    /**
     * Shows a push message, with the picture at {@code image} where it loads; a new one replaces
     * the last.
     */
    public static void show(Context context, String title, String message, String image) {
        Bitmap picture = null;
        if (image != null) {
            try (InputStream in = new URL(image).openStream()) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        NotificationBuilder builder = builder(context, title, message, picture, null);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        context.getSystemService(NotificationManager.class).notify(PUSH_ID, builder.build());
    }
}
