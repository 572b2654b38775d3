package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

/**
 * The VPN screen's state as the dialogs see it: whether this app is the assistant (Boolean),
 * whether the menu is asked for (Boolean), the menu option tapped and the menu's dismissal, and
 * the arrival of a push message (Resource events).
 */
public final class ConnectionViewModel extends ViewModel {
    public final f0_2 assistantActive = new f0_2();
    public final f0_2 menuState = new f0_2();
    public final f0_2 menuOption = new f0_2();
    public final f0_2 dismissEvent = new f0_2();
    public final f0_2 messageEvent = new f0_2();
}
