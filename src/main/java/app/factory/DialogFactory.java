/*
 * Builds a UserProfileFragment's MessageDialog on first use, as a lazy initializer. invoke casts
 * owner to that class whatever kind holds.
 */
package app.factory;

import app.fragment.BaseFragment;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.UserProfileFragment;
import kotlin.jvm.functions.Function0;

/**
 * Creates a fragment's dialog when first needed (kind 3: UserProfileFragment's, on its binding).
 */
public final class DialogFactory implements Function0 {
    public final int kind;
    public final BaseFragment owner;

    public DialogFactory(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        UserProfileFragment fragment = (UserProfileFragment) owner;
        // requireContext throws while the fragment is detached, and the binding is taken as it
        // stands at that moment.
        return new MessageDialog(fragment.requireContext(), fragment.binding);
    }
}
