package notification;

/**
 * Clears the tunnel's notification (all of the app's where all is true), as a background task.
 */
public final class NotificationCleanup implements Runnable {
    private final ConnectionNotifier notifier;
    private final boolean all;

    public NotificationCleanup(ConnectionNotifier notifier, boolean all) {
        this.notifier = notifier;
        this.all = all;
    }

    @Override
    public void run() {
        notifier.clear(all);
    }
}
