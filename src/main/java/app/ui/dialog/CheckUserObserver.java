/*
 * Holds the callbacks a CheckUserFragment attaches to its streams, with one per kind. Kind 0
 * stores whether the check-user dialog is enabled from config. Kind 1 sets the dialog title from
 * localized strings. The default kind handles a check event: it resolves an email and a display
 * name from the current user, shows the dialog if allowed, and launches ShowCheckUserJob on the
 * fragment's scope. The enabled flag written by kind 0 is read by the default kind, so a check
 * event that arrives before the config leaves the flag at whatever the fragment started with.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.text.Spanned;

import com.quatanix.pro.R;

import kotlin.Unit;
import app.events.Resource;
import kotlin.jvm.functions.Function1;
import app.model.AccountState;
import app.model.ConfigStore;
import app.model.GuestState;
import app.model.LocalizedStrings;
import app.model.UserState;
import app.text.HtmlHelper;
import app.util.RuntimeHelpers;
import app.viewmodel.CheckUserState;
import app.viewmodel.DialogViewModel;
import app.viewmodel.ProfileViewModel;

public final class CheckUserObserver implements Function1 {
    public final int kind;
    public final CheckUserFragment owner;
    public CheckUserObserver(CheckUserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        CheckUserFragment checkUserFragment = this.owner;
        switch (kind) {
            case 0:{
                ConfigStore state = (ConfigStore) arg;
                // The flag is set only when the config value equals Boolean true. A missing value
                // or any other value, such as the string "true", gives false.
                checkUserFragment.checkUserEnabled = RuntimeHelpers.areEqual(state.get("APP_CHECKUSER_DIALOG_ENABLED").value, true);
                return unit;
            }
            case 1:{
                LocalizedStrings text = (LocalizedStrings) arg;
                if (text != null) {
                    // The title resource is only the fallback used when the key is absent. Unlike
                    // the assistant and VPN dialogs, this one checks for a null dialog and skips
                    // it instead of throwing.
                    String replaceKey = checkUserFragment.requireContext().getResources().getString(R.string.check_user_title);
                    RuntimeHelpers.checkExpressionNotNull("getString(...)", replaceKey);
                    String result = text.get("LBL_CHECK_USER_TITLE", replaceKey).value;
                    Spanned title = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                    MessageDialog messageDialog1 = checkUserFragment.dialog;
                    if (messageDialog1 != null) {
                        messageDialog1.setTitle(title);
                    }
                }
                return unit;
            }
            default:{
                Resource event = (Resource) arg;
                boolean nonEmpty = true;
                // Here the event must be non-null, since handled is read without a check. It is
                // consumed before any user lookup, so the event counts as handled even if no
                // dialog or job follows.
                if (!event.handled) {
                    event.consume();
                    UserState userState = (UserState)((ProfileViewModel)checkUserFragment.profileViewModel.getValue()).user.getValue();
                    if (userState != null) {
                        String email = userState.identifier;
                        if (email != null) {
                            String name = null;
                            // The name is the user's customValue when it is non-empty, and the
                            // type-specific default otherwise. For example, an AccountState with
                            // customValue "" gets accountDefault's value. A user of any other type
                            // gets no name, and nothing further happens.
                            if (userState instanceof AccountState) {
                                String name2 = ((AccountState)userState).customValue;
                                if (name2 != null) {
                                    if (name2.length() <= 0) {
                                        nonEmpty = false;
                                    }
                                    if (!nonEmpty) {
                                        name2 = null;
                                    }
                                    if (name2 == null) {
                                        name = (String)((CheckUserState)checkUserFragment.checkUserState.getValue()).accountDefault.getValue();
                                    } else {
                                        name = name2;
                                    }
                                } else {
                                    name = (String)((CheckUserState)checkUserFragment.checkUserState.getValue()).accountDefault.getValue();
                                }
                            } else if (userState instanceof GuestState) {
                                String name2 = ((GuestState)userState).customValue;
                                if (name2 != null) {
                                    if (name2.length() <= 0) {
                                        nonEmpty = false;
                                    }
                                    if (!nonEmpty) {
                                        name2 = null;
                                    }
                                    if (name2 == null) {
                                        name = (String)((CheckUserState)checkUserFragment.checkUserState.getValue()).guestDefault.getValue();
                                    } else {
                                        name = name2;
                                    }
                                } else {
                                    name = (String)((CheckUserState)checkUserFragment.checkUserState.getValue()).guestDefault.getValue();
                                }
                            }
                            // The dialog is shown only if it exists, is not already open, and
                            // config has enabled it. The job below still launches when showing is
                            // disabled, provided the strings are loaded.
                            if (name != null) {
                                boolean canShow = false;
                                if (checkUserFragment.dialog != null) {
                                    canShow = !checkUserFragment.dialog.isShowing();
                                }
                                if (canShow && checkUserFragment.checkUserEnabled) {
                                    Dialog dialog = checkUserFragment.dialog;
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                }
                                LocalizedStrings userStateStrings = (LocalizedStrings)((DialogViewModel)checkUserFragment.dialogViewModel.getValue()).strings.getValue();
                                if (userStateStrings != null) {
                                    // The job is passed the loaded strings together with the
                                    // resolved name and the email. If strings have not arrived
                                    // yet, no job is started for this event.
                                    RuntimeHelpers.launch(checkUserFragment.scope, null, null, new ShowCheckUserJob(checkUserFragment, userStateStrings, name, email, null), 3);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
