/*
 * Shows a dialog saying that the VPN connection could not be set up, and offers a way to open the
 * VPN settings. onCreateView inflates the binding, and onViewCreated wraps it in a MessageDialog.
 * Three VpnObserver kinds are then subscribed to fill the text, show the dialog, and open the
 * settings. onDestroy cancels the dialog if it is still showing.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.databinding.DialogBinding;
import app.fragment.BaseFragment;
import app.fragment.ViewOwner;
import app.ui.common.ObserverAdapter;
import app.util.RuntimeHelpers;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;

public final class VpnPermissionFragment extends BaseFragment {
    /**
     * Both view models are resolved lazily without locking, so these fields must be read only from
     * the main thread.
     */
    public final Lazy dialogState;
    public DialogBinding binding;
    public final Lazy vpnState;
    /**
     * This stays null until onViewCreated. The observers throw an uninitialized error if it is
     * null, while onDestroy checks for null first.
     */
    public MessageDialog dialog;

    public VpnPermissionFragment() {
        this.dialogState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 8));
        this.vpnState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 9));
    }

    @Override
    public final void onViewCreated(View view) {
        RuntimeHelpers.checkParameterNotNull("view", view);
        DialogBinding dialogBinding = null;
        DialogBinding binding3 = this.binding;
        if (binding3 == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        } else {
            dialogBinding = binding3;
        }
        ViewOwner viewLifecycleOwner = getViewLifecycleOwner();
        dialogBinding.setViewModel((DialogEventsViewModel)this.dialogState.getValue());
        dialogBinding.setLifecycleOwner(viewLifecycleOwner);
        Context context = this.requireContext();
        DialogBinding binding = this.binding;
        if (binding == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        } else {
            dialogBinding = binding;
        }
        // The dialog is built before any observer is attached, because a stream that already holds
        // a value delivers it on subscription and the observers dereference this field.
        this.dialog = new MessageDialog(context, dialogBinding);
        MessageDialog messageDialog = this.dialog;
        messageDialog.showContentText();

        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are attached again if it is recreated.
        VpnObserver vpnObserver = new VpnObserver(this, 0);
        ((DialogViewModel)this.vpnState.getValue()).strings.observe(this.getViewLifecycleOwner(), new ObserverAdapter(13, vpnObserver));

        vpnObserver = new VpnObserver(this, 1);
        ((DialogEventsViewModel)this.dialogState.getValue()).showVpnDialog.observe(this.getViewLifecycleOwner(), new ObserverAdapter(13, vpnObserver));

        vpnObserver = new VpnObserver(this, 2);
        ((DialogEventsViewModel)this.dialogState.getValue()).openVpnSettings.observe(this.getViewLifecycleOwner(), new ObserverAdapter(13, vpnObserver));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RuntimeHelpers.checkParameterNotNull("inflater", inflater);
        DialogBinding dialogBinding = DialogBinding.inflate(inflater);
        this.binding = dialogBinding;
        if (dialogBinding == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        }
        View view = dialogBinding.root;
        RuntimeHelpers.checkExpressionNotNull("getRoot(...)", view);
        return view;
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        // If the view was never created, the dialog is null and there is nothing to cancel.
        boolean dialogIsInitialized = this.dialog != null;
        if (!dialogIsInitialized) {
            return;
        }
        MessageDialog messageDialog = this.dialog;
        if (messageDialog == null) {
            RuntimeHelpers.throwUninitialized("dialog");
            throw null;
        }
        if (messageDialog.isShowing()) {
            MessageDialog messageDialog2 = this.dialog;
            if (messageDialog2 == null) {
                RuntimeHelpers.throwUninitialized("dialog");
                throw null;
            }
            messageDialog2.cancel();
        }
    }
}
