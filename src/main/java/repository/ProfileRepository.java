package repository;

import domain.Profile;

/**
 * The profile the user has chosen, for the tile's label and its start.
 */
public final class ProfileRepository {
    private volatile Profile current;

    public Profile current() {
        return current;
    }

    public void setCurrent(Profile profile) {
        current = profile;
    }
}
