/*
 * Finds each view of the message dialog layout once, by id, when the binding is built, and keeps
 * it in a field. viewModel is filled later through its setter. inflate goes through
 * BindingInflater, which builds a DialogBinding for every layout except the menu one, so the cast
 * holds for R.layout.dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.quatanix.pro.R;

import app.binding.BindingBase;
import app.binding.BindingInflater;
import app.viewmodel.DialogEventsViewModel;

/**
 * Binding of res/layout/dialog.xml.
 */
public final class DialogBinding extends BindingBase {
    public final ImageView headerBtnClose;
    public final TextView titleText;
    public final TextView contentText;
    public final ImageView contentImage;
    public final View secondaryContent;
    public final View extraSection;
    public final AppCompatButton btnSuccess;
    public final AppCompatButton btnCancel;
    public DialogEventsViewModel viewModel;

    public DialogBinding(View root) {
        super(root);
        // An id missing from the layout leaves its field null, and that fails only when the field
        // is used.
        headerBtnClose = root.findViewById(R.id.headerBtnClose);
        titleText = root.findViewById(R.id.titleText);
        contentText = root.findViewById(R.id.contentText);
        contentImage = root.findViewById(R.id.contentImage);
        secondaryContent = root.findViewById(R.id.secondaryContent);
        extraSection = root.findViewById(R.id.extraSection);
        btnSuccess = root.findViewById(R.id.btnSuccess);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With no parent given, the layout parameters written on the layout's root view are not
        // applied.
        return (DialogBinding) BindingInflater.inflate(inflater, R.layout.dialog, null);
    }

    public void setViewModel(DialogEventsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
