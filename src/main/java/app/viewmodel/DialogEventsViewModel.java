/*
 * Each event LiveData starts unset, so observers get nothing until a value is posted. config
 * instead starts as a ConfigStore over an empty map, so readers see a value before any
 * configuration arrives.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import app.model.ConfigStore;

/**
 * The dialogs' events (Resource values) and the remote configuration.
 */
public final class DialogEventsViewModel extends ViewModel {
    public final MutableLiveData showAssistantDialog = new MutableLiveData();
    public final MutableLiveData openVoiceSettings = new MutableLiveData();
    public final MutableLiveData showVpnDialog = new MutableLiveData();
    public final MutableLiveData openVpnSettings = new MutableLiveData();
    public final MutableLiveData checkUser = new MutableLiveData();
    public final MutableLiveData config = new MutableLiveData(new ConfigStore(Collections.emptyMap()));
}
