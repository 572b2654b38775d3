package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.quatanix.pro.R;

import compat.NotificationBuilder;

public final class NotificationHelper {
    public static final String CHANNEL_ID = "quatanix";

    /** A notification on the app's channel; a tap opens intent where one is given. */
    public static NotificationBuilder builder(Context context, CharSequence title, CharSequence text,
                                              Bitmap image, Intent intent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_qs_tile_on).setContentTitle(title).setContentText(text)
                .setLargeIcon(image);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        return new NotificationBuilder(builder);
    }
}
