package app.ui.common;

import android.view.View;

import app.events.Resource;
import app.fragment.BaseFragment;
import app.ui.dialog.AssistantFragment;
import app.ui.dialog.VpnPermissionFragment;
import app.viewmodel.DialogEventsViewModel;

/**
 * A dialog button, by kind: 2 asks for the voice input settings (AssistantFragment), any other
 * value for the VPN settings (VpnPermissionFragment).
 */
public final class DialogAction implements View.OnClickListener {
    public final BaseFragment owner;
    public final int kind;

    public DialogAction(BaseFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((DialogEventsViewModel) ((AssistantFragment) owner).assistantState.getValue()).openVoiceSettings.setValue(new Resource(null));
        } else {
            ((DialogEventsViewModel) ((VpnPermissionFragment) owner).dialogState.getValue()).openVpnSettings.setValue(new Resource(null));
        }
    }
}
