package user;

/**
 * The signed-in user's name, null while no one is signed in.
 */
public final class SpiderVerse {
    public static volatile String username;

    private SpiderVerse() {
    }

    public static String getUsername() {
        return username;
    }
}
