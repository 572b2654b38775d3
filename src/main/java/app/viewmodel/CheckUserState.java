package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

/**
 * The user names checked when the signed-in user chose none: one for accounts, one for guests
 * (String values, unset until posted).
 */
public final class CheckUserState extends ViewModel {
    public final f0_2 accountDefault = new f0_2();
    public final f0_2 guestDefault = new f0_2();
}
