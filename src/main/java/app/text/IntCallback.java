package app.text;

import app.fragment.BaseFragment;
import app.ui.dialog.MenuDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of a fragment's state, by kind: 4 shows the menu when ConnectionViewModel.menuState is
 * true.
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
        MenuDialogFragment menu = (MenuDialogFragment) owner;
        if (Boolean.TRUE.equals(value) && !menu.dialog.isShowing()) {
            menu.dialog.show();
        }
        return Unit.INSTANCE;
    }
}
