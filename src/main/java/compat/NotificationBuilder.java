package compat;

import android.app.Notification;

/**
 * A notification builder whose Notification flags are set or cleared one by one.
 */
public final class NotificationBuilder {
    private final Notification.Builder builder;
    private int mask;
    private int flags;

    public NotificationBuilder(Notification.Builder builder) {
        this.builder = builder;
    }

    public void setFlag(int flag, boolean value) {
        mask |= flag;
        flags = value ? flags | flag : flags & ~flag;
    }

    public Notification build() {
        Notification notification = builder.build();
        notification.flags = (notification.flags & ~mask) | flags;
        return notification;
    }
}
