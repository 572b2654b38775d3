package app.tracking;

import android.content.Context;
import android.util.Log;

/**
 * Screen tracking. No analytics service is part of this app, so the screen is only logged.
 */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public void attach(Context context) {
        Log.i("Tracker", "screen " + context.getClass().getSimpleName());
    }
}
