package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ResultCallback;
import app.result.ResultLauncher;
import app.result.contract.VoiceInputContract;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app's own small fragment, driven by its hosting activity. It has no container: its root view
 * is the content of the dialog it shows.
 */
public abstract class BaseFragment {
    public boolean called;
    /** Runs on the main thread; cancelled when the fragment is destroyed. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final List<ResultLauncher> launchers = new ArrayList<>();
    private Activity activity;
    private ViewOwner viewOwner;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    public void onStart() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public ViewOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Fragment " + this + " has no view.");
        }
        return viewOwner;
    }

    public ResultLauncher registerForActivityResult(ResultCallback callback, VoiceInputContract contract) {
        ResultLauncher launcher = new ResultLauncher(this, callback, contract);
        launchers.add(launcher);
        return launcher;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Host side: attaches the fragment and creates its view. */
    public final void create(Activity host) {
        activity = host;
        viewOwner = new ViewOwner();
        onViewCreated(onCreateView(host.getLayoutInflater(), null));
    }

    /** Host side: hands an activity result to the launcher that asked for it. */
    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultLauncher launcher : launchers) {
            launcher.dispatch(requestCode, resultCode, data);
        }
    }

    /** Host side: destroys the view, ending its observers, then the fragment. */
    public final void destroy() {
        onDestroyView();
        viewOwner.end();
        viewOwner = null;
        onDestroy();
        CoroutineScopeKt.cancel(scope, null);
        activity = null;
    }
}
