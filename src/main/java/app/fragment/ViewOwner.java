package app.fragment;

import androidx.lifecycle.f0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner of a fragment's view: what observes through it ends when the view is destroyed.
 */
public final class ViewOwner implements f0_2.Owner {
    private final List<Runnable> endActions = new ArrayList<>();

    @Override
    public void onEnd(Runnable action) {
        endActions.add(action);
    }

    void end() {
        for (Runnable action : endActions) {
            action.run();
        }
        endActions.clear();
    }
}
