package app.result.contract;

import android.content.Intent;

/**
 * Starts the given settings intent; its result is the result code it comes back with.
 */
public final class VoiceInputContract {
    public Intent createIntent(Intent input) {
        return input;
    }

    public Integer parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}
