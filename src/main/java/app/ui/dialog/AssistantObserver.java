/*
 * Holds the callbacks an AssistantFragment attaches to its view-model streams, with one instance
 * per kind. Kind 0 copies localized title, body and button text into the fragment's dialog. Kind 1
 * shows the dialog, and kind 2 opens the system voice input settings; each does this at most once
 * per event object. Any other kind dismisses the dialog when given true. Every kind reads the
 * owner's dialog field, so the owner must create the dialog before subscribing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;

import com.quatanix.pro.R;

import kotlin.Unit;
import app.events.Resource;
import kotlin.jvm.functions.Function1;
import app.html.HtmlFormatter;
import app.model.LocalizedStrings;
import kotlin.text.StringsKt;
import app.text.HtmlHelper;
import app.ui.common.DialogAction;
import app.util.RuntimeHelpers;

public final class AssistantObserver implements Function1 {
    /**
     * This selects the branch taken in invoke. The fragment uses 0 to 3, and any value above 2
     * falls to the default branch.
     */
    public final int kind;
    public final AssistantFragment owner;
    public AssistantObserver(AssistantFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AssistantFragment assistantFragment = this.owner;
        switch (kind) {
            case 0:{
                // A null strings value still runs every step, passing null as the title, content
                // text and button text. A non-null value is looked up by key, with a built-in
                // default string as the second argument.
                LocalizedStrings state = (LocalizedStrings) arg;
                Spanned title = null;
                if (state != null) {
                    String result = state.get("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE").value;
                    title = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                }
                MessageDialog messageDialog1 = assistantFragment.dialog;
                if (messageDialog1 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog1.setTitle(title);
                String text = null;
                if (state != null) {
                    // Unlike the title and button, the body is turned back into a plain String
                    // after HTML parsing. This drops any styling so that a text placeholder can be
                    // substituted.
                    String result = state.get("LBL_ASSISTANT_TEXT", "Para continuar, você precisa configurar o aplicativo ({app_name}) como assistente.").value;
                    RuntimeHelpers.checkParameterNotNull("value", result);
                    Spanned fromHtml = HtmlFormatter.fromHtml(result);
                    RuntimeHelpers.checkExpressionNotNull("fromHtml(...)", fromHtml);
                    String string = fromHtml.toString();
                    text = null;
                    if (string != null) {
                        String replaceKey = assistantFragment.requireContext().getResources().getString(R.string.app_name);
                        RuntimeHelpers.checkExpressionNotNull("getString(...)", replaceKey);
                        // The replacement is case-sensitive because ignoreCase is false. For
                        // example, "configure ({app_name})" with an app_name resource of "Demo"
                        // becomes "configure (Demo)", while "{APP_NAME}" would stay unchanged.
                        text = StringsKt.replace(string, "{app_name}", replaceKey, false);
                    }
                }
                MessageDialog messageDialog2 = assistantFragment.dialog;
                if (messageDialog2 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog2.setContentText(text);
                Spanned buttonText = null;
                if (state != null) {
                    String result = state.get("LBL_ASSISTANT_BUTTON", "ABRIR CONFIGURAÇÕES").value;
                    buttonText = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                }
                MessageDialog messageDialog3 = assistantFragment.dialog;
                if (messageDialog3 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog3.setButtonText(buttonText);
                MessageDialog messageDialog4 = assistantFragment.dialog;
                if (messageDialog4 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                // A fresh DialogAction is set each time the strings change, which replaces any
                // earlier listener on the dialog.
                messageDialog4.setSuccessListener(new DialogAction(assistantFragment, 2));
                return unit;
            }
            case 1:{
                // A Resource that is already handled is ignored, so a show event replayed to a new
                // observer does not reopen the dialog. A null event is treated as unhandled: the
                // dialog is shown without anything being consumed.
                Resource event = (Resource) arg;
                boolean handled = false;
                if (event != null && event.handled) {
                    handled = true;
                }
                if (!handled) {
                    if (event != null) {
                        event.consume();
                    }
                    Dialog dialog = assistantFragment.dialog;
                    if (dialog == null) {
                        RuntimeHelpers.throwUninitialized("dialog");
                        throw null;
                    }
                    dialog.show();
                }
                return unit;
            }
            case 2:{
                Resource event = (Resource) arg;
                boolean handled = false;
                if (event != null && event.handled) {
                    handled = true;
                }
                if (!handled) {
                    if (event != null) {
                        event.consume();
                    }
                    // The settings screen is opened through the fragment's registered launcher
                    // instead of startActivity, so the return from it reaches the fragment's
                    // result callback.
                    Intent intent = new Intent("android.settings.VOICE_INPUT_SETTINGS");
                    assistantFragment.voiceInputLauncher.launch(intent);
                }
                return unit;
            }
            default:{
                // Only true dismisses the dialog. False leaves it as it is, so a dialog that is
                // already open stays open while the assistant is inactive.
                Boolean value = (Boolean)arg;
                if (value) {
                    Dialog dialog = assistantFragment.dialog;
                    if (dialog == null) {
                        RuntimeHelpers.throwUninitialized("dialog");
                        throw null;
                    }
                    dialog.dismiss();
                }
                return unit;
            }
        }
    }
}
