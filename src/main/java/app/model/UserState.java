package app.model;

/**
 * The signed-in user, known by an identifier (the account's e-mail; null when it has none).
 */
public abstract class UserState {
    public final String identifier;

    protected UserState(String identifier) {
        this.identifier = identifier;
    }
}
