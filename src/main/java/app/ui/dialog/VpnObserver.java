/*
 * Holds the callbacks a VpnPermissionFragment attaches to its streams, with one per kind. Kind 0
 * fills the dialog's title, message and button from localized strings, with built-in defaults as
 * fallbacks, and sets its confirm action. Kind 1 shows the dialog once per event. The default kind
 * opens the system VPN settings once per event. Every kind reads the owner's dialog field, which
 * the owner must create before subscribing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Spanned;

import kotlin.Unit;
import app.events.Resource;
import kotlin.jvm.functions.Function1;
import app.model.LocalizedStrings;
import app.text.HtmlHelper;
import app.ui.common.DialogAction;
import app.util.RuntimeHelpers;

public final class VpnObserver implements Function1 {
    public final int kind;
    public final VpnPermissionFragment owner;
    public VpnObserver(VpnPermissionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        VpnPermissionFragment vpnPermissionFragment = this.owner;
        switch (kind) {
            case 0:{
                // A null strings value still updates the dialog, setting its title, message and
                // button text to null. The message is kept as styled text here, unlike the
                // assistant body, because it has no placeholder to replace.
                LocalizedStrings state = (LocalizedStrings) arg;
                Spanned title = null;
                if (state != null) {
                    String result = state.get("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXÃO VPN").value;
                    title = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                }
                MessageDialog messageDialog1 = vpnPermissionFragment.dialog;
                if (messageDialog1 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog1.setTitle(title);
                Spanned message = null;
                if (state != null) {
                    String result = state.get("LBL_VPN_PERMISSION_DENIED_TEXT", "Desculpe, não foi possível estabelecer a conexão VPN. Isso pode ter ocorrido porque você optou por não adicionar um perfil de VPN, negou o acesso ao serviço VPN ou tem um aplicativo que está usando o VPN sempre ativo. Verifique suas configurações de VPN e verifique se não há outros aplicativos que estejam usando o VPN para garantir que a conexão VPN possa ser estabelecida corretamente.").value;
                    message = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                }
                MessageDialog messageDialog2 = vpnPermissionFragment.dialog;
                if (messageDialog2 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog2.setContentText(message);
                Spanned buttonText = null;
                if (state != null) {
                    String result = state.get("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURAÇÕES DE VPN").value;
                    buttonText = HtmlHelper.fromHtmlChecked("value", result, result, "fromHtml(...)");
                }
                MessageDialog messageDialog3 = vpnPermissionFragment.dialog;
                if (messageDialog3 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                messageDialog3.setButtonText(buttonText);
                MessageDialog messageDialog4 = vpnPermissionFragment.dialog;
                if (messageDialog4 == null) {
                    RuntimeHelpers.throwUninitialized("dialog");
                    throw null;
                }
                // The confirm action is a DialogAction for this fragment. It is replaced on every
                // strings update.
                messageDialog4.setSuccessListener(new DialogAction(vpnPermissionFragment, 3));
                return unit;
            }
            case 1:{
                // An already handled Resource is skipped, so a replayed event does not reopen the
                // dialog. A null event shows the dialog without anything being consumed.
                Resource event = (Resource) arg;
                boolean handled = false;
                if (event != null && event.handled) {
                    handled = true;
                }
                if (!handled) {
                    if (event != null) {
                        event.consume();
                    }
                    Dialog dialog = vpnPermissionFragment.dialog;
                    if (dialog == null) {
                        RuntimeHelpers.throwUninitialized("dialog");
                        throw null;
                    }
                    dialog.show();
                }
                return unit;
            }
            default:{
                Resource event = (Resource) arg;
                boolean handled = false;
                if (event != null && event.handled) {
                    handled = true;
                }
                if (!handled) {
                    if (event != null) {
                        event.consume();
                    }
                    // VPN settings are opened on API 24 (N) and above. Below that, the general
                    // settings screen is opened instead; for example, on API 23 the user lands on
                    // the main settings page.
                    Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new Intent("android.settings.VPN_SETTINGS") : new Intent("android.settings.SETTINGS");
                    vpnPermissionFragment.startActivity(intent);
                }
                return unit;
            }
        }
    }
}
