/*
 * Finds the seven option views of the menu layout by id when the binding is built. BindingInflater
 * builds this class only for R.layout.dialog_menu. Both view-model fields stay null until their
 * setters are called, so nothing should read them before that.
 */
package app.databinding;

import android.view.View;

import com.quatanix.pro.R;

import app.binding.BindingBase;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;

/**
 * Binding of res/layout/dialog_menu.xml.
 */
public final class MenuBinding extends BindingBase {
    public final View firstOption;
    public final View secondOption;
    public final View thirdOption;
    public final View fourthOption;
    public final View fifthOption;
    public final View sixthOption;
    public final View seventhOption;
    public DialogEventsViewModel assistantViewModel;
    public DialogViewModel dialogViewModel;

    public MenuBinding(View root) {
        super(root);
        // An id missing from the menu layout leaves that option's field null.
        firstOption = root.findViewById(R.id.firstOption);
        secondOption = root.findViewById(R.id.secondOption);
        thirdOption = root.findViewById(R.id.thirdOption);
        fourthOption = root.findViewById(R.id.fourthOption);
        fifthOption = root.findViewById(R.id.fifthOption);
        sixthOption = root.findViewById(R.id.sixthOption);
        seventhOption = root.findViewById(R.id.seventhOption);
    }

    public void setAssistantViewModel(DialogEventsViewModel assistantViewModel) {
        this.assistantViewModel = assistantViewModel;
    }

    public void setDialogViewModel(DialogViewModel dialogViewModel) {
        this.dialogViewModel = dialogViewModel;
    }
}
