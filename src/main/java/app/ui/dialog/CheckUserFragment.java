/*
 * Shows a dialog with what the backend says about the signed-in user. onViewCreated builds a
 * MessageDialog on the inflated binding and, while the view lives, observes the configuration, the
 * labels and the check-user events. checkUser is a suspend function kept as a state machine. At
 * label 0 it starts the request on Dispatchers.IO and returns COROUTINE_SUSPENDED. Resumed at
 * label 1, it restores its saved state, builds HTML lines or an error label, and writes them into
 * the dialog.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import api.ApiClient;
import app.control.DialogControllerHolder;
import app.databinding.DialogBinding;
import app.fragment.BaseFragment;
import app.fragment.ViewOwner;
import app.model.LocalizedStrings;
import app.startup.Session;
import app.ui.common.ObserverAdapter;
import app.viewmodel.CheckUserState;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * The check-user dialog: on a check-user event it asks the backend about the signed-in user's
 * name and shows the answer with the localized labels (CheckUserObserver kinds 0 to 2).
 */
public final class CheckUserFragment extends BaseFragment {
    public final Lazy profileViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 5));
    public final Lazy dialogViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 0));
    public final Lazy eventsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 2));
    /**
     * Read through Session on first use, so it needs the fragment attached by create(). The
     * activity's provider gives every fragment of that activity the same CheckUserState.
     */
    public final Lazy checkUserState = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
            Session.getViewModel(this, null, Reflection.getOrCreateKotlinClass(CheckUserState.class), null));
    public final DialogControllerHolder controllerHolder = new DialogControllerHolder();
    public DialogBinding binding;
    public MessageDialog dialog;
    public boolean checkUserEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = DialogBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view) {
        // onDestroyView reads this dialog, so it relies on onViewCreated having run.
        dialog = new MessageDialog(requireContext(), binding);
        dialog.showContentText();
        dialog.setOnDismissListener(new DismissListener(0, this));
        // BaseFragment.destroy moves this owner to DESTROYED right after onDestroyView, which
        // removes the three observers below.
        ViewOwner owner = getViewLifecycleOwner();
        DialogEventsViewModel events = (DialogEventsViewModel) eventsViewModel.getValue();
        events.config.observe(owner, new ObserverAdapter(14, new CheckUserObserver(this, 0)));
        ((DialogViewModel) dialogViewModel.getValue()).strings.observe(owner, new ObserverAdapter(14, new CheckUserObserver(this, 1)));
        events.checkUser.observe(owner, new ObserverAdapter(14, new CheckUserObserver(this, 2)));
    }

    @Override
    public void onDestroyView() {
        called = true;
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Suspend function (state machine on CheckUserContinuation): asks the backend about the user
     * off the main thread, then, unless the check was cancelled meanwhile, writes the answer, or
     * that it failed, into the dialog.
     */
    public static Object checkUser(CheckUserFragment fragment, LocalizedStrings strings, String name, String email, Continuation completion) {
        CheckUserContinuation continuation;
        // A CheckUserContinuation whose label has the sign bit set is this call being resumed.
        // Subtracting Integer.MIN_VALUE clears that bit, so 0x80000001 becomes 1. Any other
        // completion belongs to a caller, and a fresh continuation wraps it.
        if (completion instanceof CheckUserContinuation && (((CheckUserContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CheckUserContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CheckUserContinuation(fragment, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Locals are lost when the method returns to suspend, so the labels and the
                // fragment are kept on the continuation for label 1.
                continuation.strings = strings;
                continuation.fragment = fragment;
                continuation.label = 1;
                ApiClient api = KoinJavaComponent.get(ApiClient.class);
                try {
                    // withContext gives either COROUTINE_SUSPENDED or, when it finished without
                    // suspending, the JSONObject itself.
                    result = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, inner) -> api.checkUser(name, email), continuation);
                } catch (Exception failure) {
                    // withContext throws at once, without suspending, when the request failed before it could
                    // suspend; the failure then takes the same path as one delivered on resume.
                    result = ResultKt.createFailure(failure);
                }
                // Returning the marker suspends the caller, and the resume comes back in through
                // the continuation with label 1.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                strings = continuation.strings;
                fragment = continuation.fragment;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        StringBuilder text = new StringBuilder();
        try {
            // A failure the call was resumed with is rethrown here into the catch below, such as
            // ApiClient's IOException for a non-2xx status.
            ResultKt.throwOnFailure(result);
            JSONObject answer = (JSONObject) result;
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Lines are joined with <br>. Each label is looked up by the upper-cased key and
                // falls back to the key, and each value is HTML-escaped. For example,
                // {"exists":true} with no labels gives "exists: true".
                text.append(text.length() == 0 ? "" : "<br>")
                        .append(strings.get("LBL_CHECK_USER_" + key.toUpperCase(Locale.ROOT), key).value)
                        .append(": ").append(TextUtils.htmlEncode(String.valueOf(answer.opt(key))));
            }
        } catch (Exception failure) {
            // Only IOException becomes the error label. Any other failure, a CancellationException
            // included, propagates.
            if (!(failure instanceof IOException)) {
                throw failure;
            }
            text.append(strings.get("LBL_CHECK_USER_ERROR", "Não foi possível verificar o usuário.").value);
        }
        // If the job was cancelled while the request ran, this throws CancellationException and
        // the dialog text stays unchanged.
        JobKt.ensureActive(continuation.getContext());
        fragment.dialog.setContentText(text.toString());
        return Unit.INSTANCE;
    }
}
