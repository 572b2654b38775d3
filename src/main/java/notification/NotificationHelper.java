package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.quatanix.pro.R;

import java.io.InputStream;
import java.net.URL;

public final class NotificationHelper {
    public static final String PUSH_CHANNEL = "push";
    public static final int PUSH_ID = 1;

    private NotificationHelper() {
    }

    /**
     * Shows a push message, with the picture at {@code image} where it loads; a new one replaces
     * the last.
     */
    public static void show(Context context, String title, String message, String image) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, PUSH_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        if (image != null) {
            try (InputStream in = new URL(image).openStream()) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                if (picture != null) {
                    builder.setLargeIcon(picture).setStyle(new Notification.BigPictureStyle().bigPicture(picture));
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        manager.notify(PUSH_ID, builder.build());
    }
}
