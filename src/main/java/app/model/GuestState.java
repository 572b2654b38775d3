package app.model;

/**
 * A guest user; customValue is the user name chosen, if any.
 */
public final class GuestState extends UserState {
    public final String customValue;

    public GuestState(String identifier, String customValue) {
        super(identifier);
        this.customValue = customValue;
    }
}
