package logging;

/**
 * A class's log tag.
 */
public final class Logger {
    public final String tag;

    public Logger(Class<?> owner) {
        tag = owner.getSimpleName();
    }
}
