package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatanix.pro.R;

import app.databinding.DialogBinding;
import app.databinding.MenuBinding;

/**
 * Inflates a layout, without attaching it to the parent, into its binding.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static BindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return layoutId == R.layout.dialog_menu ? new MenuBinding(root) : new DialogBinding(root);
    }
}
