/*
 * Runs when the voice input settings that AssistantFragment launched come back, whatever their
 * result code. It reads the secure "assistant" setting, a flattened component name, and posts true
 * only when that component belongs to this app's package. ResultLauncher.dispatch calls
 * onActivityResult once the request code matches.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import app.fragment.BaseFragment;
import app.ui.dialog.AssistantFragment;
import app.viewmodel.ConnectionViewModel;

/**
 * Result of the voice input settings (kind 3, AssistantFragment's): posts whether this app is now
 * the device's assistant.
 */
public final class ResultCallback {
    public final int kind;
    public final BaseFragment owner;

    public ResultCallback(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onActivityResult(Object result) {
        AssistantFragment fragment = (AssistantFragment) owner;
        Context context = fragment.requireContext();
        String assistant = Settings.Secure.getString(context.getContentResolver(), "assistant");
        // A missing or unparsable setting gives no component, so false is posted.
        ComponentName component = assistant == null ? null : ComponentName.unflattenFromString(assistant);
        boolean active = component != null && component.getPackageName().equals(context.getPackageName());
        ((ConnectionViewModel) fragment.settingsState.getValue()).assistantActive.setValue(active);
    }
}
