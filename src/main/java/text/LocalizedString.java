package text;

/**
 * A label read from the table of translated labels, or the caller's default.
 */
public final class LocalizedString {
    public final String value;

    public LocalizedString(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public CharSequence asCharSequence() {
        return value;
    }
}
