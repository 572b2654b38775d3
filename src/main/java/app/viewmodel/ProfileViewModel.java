package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The signed-in user's profile: the user (a UserState) and the profile shown by the profile dialog.
 */
public final class ProfileViewModel extends ViewModel {
    public final f0_2 user = new f0_2();
    public final f0_2 profileState = new f0_2();
    /** Runs on the main thread; cancelled when the view model is cleared. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
