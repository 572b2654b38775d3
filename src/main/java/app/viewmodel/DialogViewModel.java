package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import app.model.LocalizedStrings;

/**
 * The translated labels of the dialogs; empty until a filled table is posted.
 */
public final class DialogViewModel extends ViewModel {
    public final MutableLiveData strings = new MutableLiveData(new LocalizedStrings(Collections.emptyMap()));
}
