package app.model;

/**
 * A user with an account; customValue is the user name chosen, if any.
 */
public final class AccountState extends UserState {
    public final String customValue;

    public AccountState(String identifier, String customValue) {
        super(identifier);
        this.customValue = customValue;
    }
}
