package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import java.util.Collections;

import app.model.ConfigStore;

/**
 * The dialogs' events (Resource values) and the remote configuration.
 */
public final class DialogEventsViewModel extends ViewModel {
    public final f0_2 showAssistantDialog = new f0_2();
    public final f0_2 openVoiceSettings = new f0_2();
    public final f0_2 showVpnDialog = new f0_2();
    public final f0_2 openVpnSettings = new f0_2();
    public final f0_2 checkUser = new f0_2();
    public final f0_2 config = new f0_2(new ConfigStore(Collections.emptyMap()));
}
