package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The signed-in user's profile: the user (a UserState) and the profile shown by the profile dialog.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData user = new MutableLiveData();
    public final MutableLiveData profileState = new MutableLiveData();
    /** Runs on the main thread; cancelled when the view model is cleared. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
