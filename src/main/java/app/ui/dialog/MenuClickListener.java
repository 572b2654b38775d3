package app.ui.dialog;

import android.view.View;

import app.events.Resource;
import app.viewmodel.ConnectionViewModel;

/**
 * Click on a menu option: tells the VPN view model the option's index (0 to 6) and closes the menu.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MenuDialogFragment fragment;
    public final int option;

    public MenuClickListener(MenuDialogFragment fragment, int option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        ((ConnectionViewModel) fragment.menuViewModel.getValue()).menuOption.setValue(new Resource(option));
        fragment.dialog.dismiss();
    }
}
