package app.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The owner of a fragment's view: what observes through it ends when the view is destroyed.
 */
public final class ViewOwner implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    ViewOwner() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    void end() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
