package tracing;

import android.os.Trace;

import androidx.annotation.NonNull;

/**
 * Helpers for android.os.Trace sections.
 */
public final class TraceUtil {
    /**
     * android.os.Trace rejects section names longer than this.
     */
    public static final int MAX_TRACE_LABEL_LENGTH = 127;

    private TraceUtil() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Returns the name cut to the length that Trace accepts.
     */
    @NonNull
    public static String sectionName(@NonNull String name) {
        return name.length() <= MAX_TRACE_LABEL_LENGTH ? name : name.substring(0, MAX_TRACE_LABEL_LENGTH);
    }
}
