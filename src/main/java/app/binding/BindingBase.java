package app.binding;

import android.view.View;

import app.fragment.ViewOwner;

/**
 * An inflated layout with the views the code reads.
 */
public abstract class BindingBase {
    public final View root;
    public ViewOwner lifecycleOwner;

    protected BindingBase(View root) {
        this.root = root;
    }

    public void setLifecycleOwner(ViewOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
