package status;

/**
 * The tunnel states, under the strings the clients compare.
 */
public final class TunnelStatuses {
    public static final TunnelStatus connecting = new TunnelStatus("CONNECTING", null);
    public static final TunnelStatus connected = new TunnelStatus("CONNECTED", null);
    public static final TunnelStatus disconnecting = new TunnelStatus("DISCONNECTING", null);
    public static final TunnelStatus disconnected = new TunnelStatus("DISCONNECTED", null);
}
