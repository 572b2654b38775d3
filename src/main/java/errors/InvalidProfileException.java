package errors;

/**
 * A stored profile that lacks a required field or holds a bad one.
 */
public final class InvalidProfileException extends IllegalArgumentException {
    public InvalidProfileException(String message) {
        super(message);
    }
}
