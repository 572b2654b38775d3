/*
 * Reacts to a value posted for its owner. Kind 4 opens a MenuDialogFragment's dialog. Every other
 * kind treats the value as a UserState and shows it in a UserProfileFragment's dialog.
 */
package app.text;

import app.fragment.BaseFragment;
import app.model.AccountState;
import app.model.GuestState;
import app.model.UserState;
import app.ui.dialog.MenuDialogFragment;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.UserProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of a fragment's state, by kind: 4 shows the menu when ConnectionViewModel.menuState is
 * true; 5 shows the profile posted to ProfileViewModel.profileState (name as title, identifier as
 * text).
 */
public final class IntCallback implements Function1 {
    public final int kind;
    public final BaseFragment owner;

    public IntCallback(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            MenuDialogFragment menu = (MenuDialogFragment) owner;
            // Only true opens the menu, and not while it is already showing. False or null leave
            // it as it is, so this never closes the menu.
            if (Boolean.TRUE.equals(value) && !menu.dialog.isShowing()) {
                menu.dialog.show();
            }
        } else {
            UserState user = (UserState) value;
            MessageDialog dialog = (MessageDialog) ((UserProfileFragment) owner).dialog$delegate.getValue();
            // A UserState of any other subclass leaves the title null.
            dialog.setTitle(user instanceof AccountState ? ((AccountState) user).customValue
                    : user instanceof GuestState ? ((GuestState) user).customValue : null);
            dialog.setContentText(user.identifier);
            dialog.show();
        }
        // Function1 needs a return value, Unit here.
        return Unit.INSTANCE;
    }
}
