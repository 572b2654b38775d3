package text;

import org.koin.java.KoinJavaComponent;

import strings.StringsProvider;

/**
 * HysteriaService's face of the label table: a message by its key in Strings.
 */
public final class Localizer {
    public static LocalizedString get(Strings entry) {
        StringsProvider provider = KoinJavaComponent.get(StringsProvider.class);
        return provider.current().text(entry.key, entry.defaultValue);
    }

    /** The message with its %s placeholders filled. */
    public static LocalizedString format(Strings entry, Object... args) {
        return new LocalizedString(String.format(get(entry).value, args));
    }
}
