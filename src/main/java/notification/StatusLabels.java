/*
 * Maps each ConnectionState to its localized label, with the Portuguese text in Strings as
 * fallback; any state other than Connected or Connecting gets the disconnected label.
 */
package notification;

import model.ConnectionState;
import text.Localizer;
import text.Strings;

/**
 * The connection notification's text for each state.
 */
public final class StatusLabels {
    public static String of(ConnectionState state) {
        switch (state) {
            case Connected:
                return Localizer.get(Strings.connected).value;
            case Connecting:
                return Localizer.get(Strings.connecting).value;
            default:
                return Localizer.get(Strings.disconnected).value;
        }
    }
}
