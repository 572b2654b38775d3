/*
 * Starts an activity for a result under a request code of its own, and passes a result on only
 * when the code that comes back matches. BaseFragment keeps every launcher it registers and hands
 * each result to all of them.
 */
package app.result;

import android.content.Intent;

import app.callbacks.ResultCallback;
import app.fragment.BaseFragment;
import app.result.contract.VoiceInputContract;

/**
 * Starts an activity for a result, which the hosting activity hands back to the callback.
 */
public final class ResultLauncher {
    private static int nextRequestCode = 1;

    /**
     * Codes come from one static counter, so across all fragments the first launcher gets 1 and
     * the next gets 2.
     */
    public final int requestCode = nextRequestCode++;
    private final BaseFragment fragment;
    private final ResultCallback callback;
    private final VoiceInputContract contract;

    public ResultLauncher(BaseFragment fragment, ResultCallback callback, VoiceInputContract contract) {
        this.fragment = fragment;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(Intent input) {
        fragment.requireActivity().startActivityForResult(contract.createIntent(input), requestCode);
    }

    public void dispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
