package app.ui.dialog;

import android.view.View;

/**
 * Click on a dialog's header close button (kind 0): cancels the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final int kind;

    public DialogClickListener(MessageDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
