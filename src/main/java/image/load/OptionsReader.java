package image.load;

import androidx.annotation.NonNull;

/**
 * A {@link ResourceHandler} that derives an int value from a set of {@link Options}.
 */
public interface OptionsReader extends ResourceHandler {
    /**
     * Returns an orientation value derived from the given options.
     */
    int getOrientation(@NonNull Options options);
}
