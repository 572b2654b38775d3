package status;

/**
 * A tunnel state, broadcast to the clients as its state string, with an optional text for people.
 */
public final class TunnelStatus {
    public final String state;
    public final String text;

    public TunnelStatus(String state, String text) {
        this.state = state;
        this.text = text;
    }

    public static TunnelStatus withText(TunnelStatus status, String text) {
        return new TunnelStatus(status.state, text);
    }
}
