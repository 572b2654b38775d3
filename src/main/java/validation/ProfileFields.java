package validation;

import errors.InvalidProfileException;

/**
 * Checks of a stored profile's text fields.
 */
public final class ProfileFields {
    /** The trimmed value; a missing or blank one is an InvalidProfileException. */
    public static String require(String value, String field) {
        String text = optional(value);
        if (text == null) throw new InvalidProfileException("Missing " + field);
        return text;
    }

    /** The trimmed value, or null where it is missing or blank. */
    public static String optional(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
