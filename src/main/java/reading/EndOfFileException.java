package reading;

import java.io.IOException;

/**
 * Thrown when a reader needs more bytes than the data holds.
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
