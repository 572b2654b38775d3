package model;

/**
 * The tunnel's state as the connection notification shows it.
 */
public enum ConnectionState {
    Disconnected,
    Connecting,
    Connected
}
