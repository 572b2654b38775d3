package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The VPN screen's state as the dialogs see it: whether this app is the assistant (Boolean),
 * whether the menu is asked for (Boolean), the menu option tapped and the menu's dismissal, and
 * the arrival of a push message (Resource events).
 */
public final class ConnectionViewModel extends ViewModel {
    public final MutableLiveData assistantActive = new MutableLiveData();
    public final MutableLiveData menuState = new MutableLiveData();
    public final MutableLiveData menuOption = new MutableLiveData();
    public final MutableLiveData dismissEvent = new MutableLiveData();
    public final MutableLiveData messageEvent = new MutableLiveData();
}
