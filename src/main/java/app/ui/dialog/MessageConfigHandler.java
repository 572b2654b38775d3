/*
 * Callback with two behaviours chosen by kind, which MessageFragment registers on two LiveData
 * streams. Kind 0 receives a ConfigStore. It reads APP_MESSAGE and APP_MESSAGE_TYPE, applies
 * per-type repeat rules kept in the owner's SharedPreferences, picks a localized label and calls
 * owner.showDialog. Every other kind ignores its argument and calls owner.showPendingMessage. Both
 * paths need the owner's sharedPreferences, which is set in onViewCreated.
 */
package app.ui.dialog;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.ConfigStore;
import app.model.LocalizedStrings;
import app.viewmodel.DialogViewModel;

public final class MessageConfigHandler implements Function1 {
  public final int
    kind;

  public final MessageFragment
    owner;

  public MessageConfigHandler(MessageFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
    public Object invoke(Object obj) {
      Unit u = Unit.INSTANCE;
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(obj, "config");

        ConfigStore config = (ConfigStore) obj;
        String message =
            (String) config.get(
                    "APP_MESSAGE"
            ).value;

        // Without APP_MESSAGE text nothing is shown, and the type is never read.
        if (message == null) return u;

        String type =
                (String) config.get(
                        "APP_MESSAGE_TYPE"
                ).value;

        // An absent, empty or "NONE" type makes show false before the switch is entered, so no
        // preference is written for it.
        boolean noMessage = type == null
                || type.length() == 0
                || Intrinsics.areEqual(type, "NONE");

        // Read before the once-only flags are stored, so a message that arrives before the labels
        // is not marked as shown.
        LocalizedStrings strings =
                (LocalizedStrings) ((DialogViewModel) owner.configViewModel.getValue()).strings.getValue();
        if (strings == null) return u;

        // WELCOME is shown only once, INFO only when its text has changed
        boolean show = !noMessage && type != null && switch (type) {
          case "WELCOME" -> {
            SharedPreferences prefs = owner.sharedPreferences;
            if (prefs == null) {
              Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
              throw null;
            }
            // KEY_FIRST_TIME defaults to true, so the first WELCOME shows and stores false, and
            // every later WELCOME yields false.
            if (!prefs.getBoolean("KEY_FIRST_TIME", true)) {
              yield false;
            }
            prefs.edit().putBoolean("KEY_FIRST_TIME", false).apply();
            yield true;
          }
          case "INFO" -> {
            SharedPreferences prefs = owner.sharedPreferences;
            if (prefs == null) {
              Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
              throw null;
            }
            // Example: if "A" is stored, message "A" yields false, while message "B" stores "B"
            // and yields true. With the "" default, the first non-empty INFO always shows.
            if (Intrinsics.areEqual(prefs.getString("KEY_LAST_INFO_MESSAGE", ""), message)) {
              yield false;
            }
            prefs.edit().putString("KEY_LAST_INFO_MESSAGE", message).apply();
            yield true;
          }
          // ALERT shows on every arrival and writes nothing.
          case "ALERT" -> true;
          default -> false;
        };

        if (!show) return u;

        boolean noneType = type == null ||
                type.length() == 0 ||
                Intrinsics.areEqual(type, "NONE");

        // Each shown type maps to its own LBL_ key with an empty default. A null label value skips
        // the dialog.
        String label =
                noneType || type == null ? null : switch (type) {
                  case "INFO" -> strings.get("LBL_INFO", "").value;
                  case "ALERT" -> strings.get("LBL_ALERT", "").value;
                  case "WELCOME" -> strings.get("LBL_WELCOME", "").value;
                  default -> null;
                };

        if (label != null) {
          // The title is the localized label and the body is the message text, which MessageDialog
          // renders as HTML. No image is passed.
          owner.showDialog(label, message, null);
        }

        return u;
      // Kind 1, which MessageFragment uses for messageEvent, lands here. The event value is
      // ignored.
      default:
        owner.showPendingMessage();
        return u;
    }
  }

}
