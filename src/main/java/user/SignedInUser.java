package user;

/**
 * The signed-in user's name, null while no one is signed in.
 */
public final class SignedInUser {
    public static volatile String username;

    private SignedInUser() {
    }

    public static String getUsername() {
        return username;
    }
}
