package maps;

import java.util.HashMap;

/**
 * A push message's data, by key.
 */
public final class DataMap extends HashMap<String, String> {
}
