/*
 * Shows a prompt asking the user to set the app up as the assistant, and closes it once that is
 * done. onCreateView inflates the binding, and onViewCreated wraps it in a MessageDialog. It then
 * subscribes four AssistantObserver kinds to view-model streams: localized strings fill the
 * dialog, a show event opens it, a settings event launches the voice input settings screen through
 * voiceInputLauncher, and a true assistantActive value dismisses it. The binding and dialog fields
 * are shared with those observers, so both must be set before any stream delivers a value.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.ResultCallback;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.databinding.DialogBinding;
import app.fragment.BaseFragment;
import app.fragment.ViewOwner;
import app.result.ResultLauncher;
import app.result.contract.VoiceInputContract;
import app.tracking.Tracker;
import app.ui.common.ObserverAdapter;
import app.util.RuntimeHelpers;
import app.viewmodel.ConnectionViewModel;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;

public final class AssistantFragment extends BaseFragment {
    /**
     * The view models are resolved on first getValue. With LazyThreadSafetyMode.NONE there is no
     * locking, so these fields must only be read from one thread, which here is the main thread
     * used by the lifecycle callbacks.
     */
    public final Lazy assistantState;
    public DialogBinding binding;
    public final Lazy dialogState;
    /**
     * This stays null until onViewCreated. Every AssistantObserver kind and onDestroy read it, and
     * the observers throw an uninitialized error if it is still null.
     */
    public MessageDialog dialog;
    public final Lazy settingsState;
    /**
     * The launcher is created once, at construction, so that the openVoiceSettings observer can
     * call launch on it at any later point. Its result goes to a ResultCallback that holds this
     * fragment.
     */
    public final ResultLauncher voiceInputLauncher;

    public AssistantFragment() {
        this.assistantState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 2));
        this.dialogState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 3));
        this.settingsState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 4));
        VoiceInputContract contract = new VoiceInputContract();
        this.voiceInputLauncher = this.registerForActivityResult(new ResultCallback(3, this), contract);
    }

    @Override
    public final void onViewCreated(View view) {
        // onCreateView must already have stored the binding; otherwise the check below raises the
        // uninitialized "binding" error.
        RuntimeHelpers.checkParameterNotNull("view", view);
        DialogBinding dialogBinding = null;
        DialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        } else {
            dialogBinding = dialogBinding2;
        }
        ViewOwner viewLifecycleOwner = getViewLifecycleOwner();
        dialogBinding.setViewModel((DialogEventsViewModel)this.assistantState.getValue());
        // The binding's expressions use the view lifecycle, so they stop updating when the view is
        // destroyed even though the fragment itself may live on.
        dialogBinding.setLifecycleOwner(viewLifecycleOwner);
        Context context = this.requireContext();
        DialogBinding binding = this.binding;
        if (binding == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        } else {
            dialogBinding = binding;
        }
        // The dialog is built over the same binding before any observer is attached. Each observer
        // dereferences the dialog field, and a stream that already holds a value delivers it as
        // soon as it is observed.
        this.dialog = new MessageDialog(context, dialogBinding);
        MessageDialog messageDialog = this.dialog;
        messageDialog.showContentText();

        // Each observer kind uses the view lifecycle owner, so delivery stops with the view. Kind
        // 0 fills the text, 1 shows the dialog, 2 opens the voice settings, and 3 dismisses the
        // dialog.
        AssistantObserver assistantObserver = new AssistantObserver(this, 0);
        ((DialogViewModel)this.dialogState.getValue()).strings.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, assistantObserver));

        assistantObserver = new AssistantObserver(this, 1);
        ((DialogEventsViewModel)this.assistantState.getValue()).showAssistantDialog.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, assistantObserver));

        assistantObserver = new AssistantObserver(this, 2);
        ((DialogEventsViewModel)this.assistantState.getValue()).openVoiceSettings.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, assistantObserver));

        assistantObserver = new AssistantObserver(this, 3);
        ((ConnectionViewModel)this.settingsState.getValue()).assistantActive.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, assistantObserver));

        Tracker tracker = Tracker.INSTANCE;
        Context context3 = this.getContext();
        // Tracker attachment is the last step, so returning early when there is no context skips
        // nothing else.
        if (context3 == null) {
            return;
        }
        tracker.attach(context3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RuntimeHelpers.checkParameterNotNull("inflater", inflater);
        // The binding is stored before its root is returned, because onViewCreated reads it back
        // from the field rather than from the view.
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
        // The dialog is null if the view was never created. In that case there is nothing to
        // close, and the method returns before any uninitialized check can throw.
        boolean dialogIsInitialized = this.dialog != null;
        if (!dialogIsInitialized) {
            return;
        }
        MessageDialog messageDialog = this.dialog;
        if (messageDialog == null) {
            RuntimeHelpers.throwUninitialized("dialog");
            throw null;
        }
        // Only a dialog that is still showing is cancelled. A dialog that was never shown or was
        // already dismissed is left alone.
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
