package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What push messages left for the background work to send or act on, by key.
 */
public final class PendingStore {
    public static final Map<String, Object> data = new ConcurrentHashMap<>();

    private PendingStore() {
    }
}
