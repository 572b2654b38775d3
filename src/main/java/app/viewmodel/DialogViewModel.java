package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import java.util.Collections;

import app.model.LocalizedStrings;

/**
 * The translated labels of the dialogs; empty until a filled table is posted.
 */
public final class DialogViewModel extends ViewModel {
    public final f0_2 strings = new f0_2(new LocalizedStrings(Collections.emptyMap()));
}
