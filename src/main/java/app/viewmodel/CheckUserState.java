package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The user names checked when the signed-in user chose none: one for accounts, one for guests
 * (String values, unset until posted).
 */
public final class CheckUserState extends ViewModel {
    public final MutableLiveData accountDefault = new MutableLiveData();
    public final MutableLiveData guestDefault = new MutableLiveData();
}
