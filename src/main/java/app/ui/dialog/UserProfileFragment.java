/*
 * Shows a dialog bound to the user's profile and reloads that profile on request. The
 * MessageDialog comes from a lazy holder built with a DialogFactory, so it is created on first
 * access. onViewCreated binds the dialog events view model and subscribes to the profile state.
 * reloadUser starts a FetchUserJob for the session's user on the profile view model's scope.
 * onDestroyView cancels the dialog when the view goes away.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.BindingBase;
import app.binding.BindingInflater;
import app.core.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.databinding.DialogBinding;
import app.factory.DialogFactory;
import app.fragment.BaseFragment;
import app.startup.Session;
import app.text.IntCallback;
import app.ui.common.ObserverAdapter;
import app.util.RuntimeHelpers;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.FetchUserJob;
import app.viewmodel.ProfileViewModel;

public final class UserProfileFragment extends BaseFragment {
    public final Lazy dialogState;
    public DialogBinding binding;
    public final LazyHolder dialog$delegate;
    public final Lazy sharedState;
    public final Lazy viewModel;

    public UserProfileFragment() {
        super();
        DialogFactory dialogFactory = new DialogFactory(3, this);
        // The dialog is created the first time the holder's value is read, which happens in
        // onViewCreated and onDestroyView.
        this.dialog$delegate = new LazyHolder(dialogFactory);
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 5));
        this.dialogState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 6));
        this.sharedState = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 7));
    }

    @Override
    public final void onViewCreated(View view) {
        RuntimeHelpers.checkParameterNotNull("view", view);
        // This is the first read of the holder, so it builds the dialog before the binding is
        // configured.
        MessageDialog messageDialog = (MessageDialog)this.dialog$delegate.getValue();
        messageDialog.showContentText();
        DialogBinding dialogBinding = null;
        DialogBinding binding = this.binding;
        if (binding == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        } else {
            dialogBinding = binding;
        }
        dialogBinding.setViewModel((DialogEventsViewModel)this.dialogState.getValue());
        BindingBase binding2 = this.binding;
        if (binding2 == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        }
        binding2.setLifecycleOwner(this.getViewLifecycleOwner());
        androidx.lifecycle.LiveData profileState = this.getViewModel().profileState;
        IntCallback intCallback = new IntCallback(5, this);
        // Profile updates are observed with the view lifecycle and handled by an IntCallback that
        // holds this fragment.
        profileState.observe(this.getViewLifecycleOwner(), new ObserverAdapter(12, intCallback));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel)this.viewModel.getValue();
    }

    /**
     * The session user id must be set before this is called; otherwise an uninitialized "userId"
     * error is thrown and no fetch starts. The result arrives through the view model's state, not
     * as a return value.
     */
    public final void reloadUser() {
        String userId = Session.userId;
        if (userId == null) {
            RuntimeHelpers.throwUninitialized("userId");
            throw null;
        }
        ProfileViewModel viewModel = this.getViewModel();
        RuntimeHelpers.launch(viewModel.scope, null, null, new FetchUserJob(viewModel, userId, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RuntimeHelpers.checkParameterNotNull("inflater", layoutInflater);
        // Unlike the other dialog fragments, this inflates the layout with the container as
        // parent.
        DialogBinding binding = (DialogBinding)BindingInflater.inflate(layoutInflater, com.quatanix.pro.R.layout.dialog, viewGroup);
        this.binding = binding;
        if (binding == null) {
            RuntimeHelpers.throwUninitialized("binding");
            throw null;
        }
        RuntimeHelpers.checkExpressionNotNull("getRoot(...)", binding.root);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Reading the holder here creates the dialog if it did not exist yet, and the dialog is
        // then cancelled whether or not it is showing.
        MessageDialog messageDialog = (MessageDialog)this.dialog$delegate.getValue();
        messageDialog.cancel();
    }
}
