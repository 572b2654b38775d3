/*
 * Reacts to a dialog closing in one of two ways, chosen by kind and applied to the fragment it was
 * given. Kind 0 marks a CheckUserFragment's controller as dismissed and cancels the controller's
 * running job, if there is one. Any other kind posts a new dismiss event to a MenuDialogFragment's
 * ConnectionViewModel. The owner must be the fragment type its kind expects, or the cast throws.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.control.DialogController;
import kotlin.Lazy;
import kotlinx.coroutines.Job;
import app.events.Resource;
import app.fragment.BaseFragment;
import app.viewmodel.ConnectionViewModel;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BaseFragment owner;
    public DismissListener(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        BaseFragment owner = this.owner;
        switch (kind) {
            case 0:{
                DialogController controller = ((CheckUserFragment)owner).controllerHolder.controller;
                // dismissed is set before the job is cancelled, so code that checks the flag can
                // tell that the dialog closed even while the job is still winding down.
                controller.dismissed = true;
                Job task = controller.task;
                if (task != null) {
                    task.cancel(null);
                }
                return;
            }
            default:{
                MenuDialogFragment menuFragment = (MenuDialogFragment)owner;
                Lazy menuViewModel = menuFragment.menuViewModel;
                ConnectionViewModel viewModel = (ConnectionViewModel)menuViewModel.getValue();
                // A new Resource is posted for each dismissal, so observers see an unhandled event
                // every time. It is set with setValue, so it must be called on the main thread.
                Resource resource = new Resource(null);
                viewModel.dismissEvent.setValue(resource);
                return;
            }
        }
    }
}
