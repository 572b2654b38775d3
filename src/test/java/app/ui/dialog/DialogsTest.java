/*
 * Drives MainActivity under Robolectric and checks the dialogs it raises when view-model LiveData
 * changes. These cover the assistant and VPN prompts, server and push messages, and the option
 * menu. start() must run before vm(), because vm() scopes view models to that activity, so the
 * test sets the same instances the UI observes. shown() gives the latest dialog only while it is
 * visible. await() pumps the main looper so that results posted back from other threads get
 * delivered. Pending push messages live in the "message" SharedPreferences, which tests fill
 * before or after launch.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quatanix.pro.AppTestCase;
import com.quatanix.pro.MainActivity;
import com.quatanix.pro.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.events.Resource;
import app.model.ConfigStore;
import app.model.LocalizedStrings;
import app.viewmodel.ConnectionViewModel;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;
import app.viewmodel.ProfileViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import messaging.ClientMessage;

public class DialogsTest extends AppTestCase {
    private MainActivity activity;

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private <T extends ViewModel> T vm(Class<T> type) {
        return new ViewModelProvider(activity).get(type);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns null both when no dialog was ever made and when the latest one was dismissed, so
     * assertNull(shown()) means nothing is on screen.
     */
    static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs the main looper until the condition holds (work done on other threads comes back there). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms each, about five seconds, before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Mode 0 is private mode. This file holds the EXTERNAL_TITLE_KEY, EXTERNAL_MESSAGE_KEY and
     * EXTERNAL_IMAGE_KEY entries of a pending message.
     */
    private SharedPreferences messages() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("message", 0);
    }

    @Test
    public void assistantDialogLeadsToVoiceSettingsAndClosesOnceAssistant() {
        start();
        vm(DialogEventsViewModel.class).showAssistantDialog.setValue(new Resource(null));
        Dialog dialog = shown();
        assertEquals("ATIVAR ASSISTENTE", text(dialog, R.id.titleText));
        assertTrue(text(dialog, R.id.contentText).contains("(Quatanix Pro)"));

        dialog.findViewById(R.id.btnSuccess).performClick();
        // Both returns use RESULT_CANCELED, so whether the assistant counts as active is decided
        // by the secure "assistant" setting, not by the result code.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        // The setting does not point at this app yet, so the assistant stays inactive and the
        // dialog stays open for another try.
        assertEquals(false, vm(ConnectionViewModel.class).assistantActive.getValue());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnSuccess).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Points the assistant setting at this app's component before the second result arrives,
        // which makes it active and closes the dialog.
        Settings.Secure.putString(activity.getContentResolver(), "assistant", "com.quatanix.pro/.Voice");
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(true, vm(ConnectionViewModel.class).assistantActive.getValue());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vpnDialogOpensVpnSettings() {
        start();
        vm(DialogEventsViewModel.class).showVpnDialog.setValue(new Resource(null));
        Dialog dialog = shown();
        assertEquals("ERRO AO ESTABELECER CONEXÃO VPN", text(dialog, R.id.titleText));
        assertEquals("ABRIR CONFIGURAÇÕES DE VPN", text(dialog, R.id.btnSuccess));

        dialog.findViewById(R.id.btnSuccess).performClick();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void serverMessageAndPendingPushMessageAreShown() throws Exception {
        // A 60 by 40 transparent PNG on disk serves as the message image. Its width is checked
        // once the image has loaded.
        File png = File.createTempFile("message", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Stored before the activity starts, so the pending message is shown at launch.
        messages().edit().putString("EXTERNAL_TITLE_KEY", "Aviso").putString("EXTERNAL_MESSAGE_KEY", "Texto")
                .putString("EXTERNAL_IMAGE_KEY", png.toURI().toString()).commit();
        start();
        Dialog dialog = shown();
        assertEquals("Aviso", text(dialog, R.id.titleText));
        assertEquals("Texto", text(dialog, R.id.contentText));
        // The keys are removed once shown, so the same message does not appear again on the next
        // launch or event.
        assertFalse(messages().contains("EXTERNAL_TITLE_KEY"));
        ImageView image = dialog.findViewById(R.id.contentImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image arrives asynchronously, so the looper is pumped until a drawable is set.
        await(() -> image.getDrawable() != null);
        assertEquals(60, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        dialog.findViewById(R.id.headerBtnClose).performClick();
        assertFalse(dialog.isShowing());

        vm(DialogViewModel.class).strings.setValue(new LocalizedStrings(Map.of("LBL_ALERT", "Alerta")));
        // An ALERT-type app message takes its title from the LBL_ALERT string. The image view
        // taken from the first dialog turns GONE, which shows that the same message dialog is
        // reused without an image.
        vm(DialogEventsViewModel.class).config.setValue(new ConfigStore(Map.of("APP_MESSAGE", "Manutenção", "APP_MESSAGE_TYPE", "ALERT")));
        assertEquals("Alerta", text(shown(), R.id.titleText));
        assertEquals(View.GONE, image.getVisibility());
        shown().dismiss();

        messages().edit().putString("EXTERNAL_TITLE_KEY", "Novo").putString("EXTERNAL_MESSAGE_KEY", "Push").commit();
        // A message event makes the activity read the pending keys again, so a push stored after
        // launch is shown.
        vm(ConnectionViewModel.class).messageEvent.setValue(new Resource(null));
        assertEquals("Novo", text(shown(), R.id.titleText));
    }

    @Test
    public void menuShowsFullWidthReportsTheOptionTappedAndItsDismissal() {
        start();
        ConnectionViewModel connection = vm(ConnectionViewModel.class);
        connection.menuState.setValue(true);
        Dialog menu = shown();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, menu.getWindow().getAttributes().width);

        // The fourth option reports index 3, counting from zero, and closes the menu.
        menu.findViewById(R.id.fourthOption).performClick();
        assertEquals(3, ((Resource) connection.menuOption.getValue()).content);
        assertFalse(menu.isShowing());
        // The dismissal event is only visible after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(connection.dismissEvent.getValue());
    }

    @Test
    public void launcherStartsMainActivityWhichTurnsAlertsIntoMessageEventsAndEndsTheViewModels() {
        // Resolves the launcher entry from the manifest to check that it names MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        // Captured before destroy so its cancellation can be checked afterwards.
        CoroutineScope profileScope = vm(ProfileViewModel.class).scope;

        ClientMessage.broadcast(activity, ClientMessage.ACTION_ACTIVITY, "CONNECTED");
        shadowOf(Looper.getMainLooper()).idle();
        // A plain CONNECTED state does not produce a message event; only the alert notification
        // message does.
        assertNull(vm(ConnectionViewModel.class).messageEvent.getValue());
        ClientMessage.post(ClientMessage.MSG_ALERT_NOTIFICATION, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(vm(ConnectionViewModel.class).messageEvent.getValue());

        controller.destroy();
        // Destroying the activity clears its view models, which must cancel the profile model's
        // coroutine scope.
        assertFalse(CoroutineScopeKt.isActive(profileScope));
    }

    @Test
    public void welcomeOnceInfoOnNewTextHandledEventsAndPendingNeedsTitleAndText() {
        // A message with text but no title is not shown and stays stored.
        messages().edit().putString("EXTERNAL_MESSAGE_KEY", "sem título").commit();
        start();
        assertNull(shown());
        assertTrue(messages().contains("EXTERNAL_MESSAGE_KEY"));

        DialogEventsViewModel events = vm(DialogEventsViewModel.class);
        // With no localized strings, a WELCOME message is not shown. The first table row then
        // shows the same text, so this attempt did not count as shown.
        vm(DialogViewModel.class).strings.setValue(null);
        events.config.setValue(new ConfigStore(Map.of("APP_MESSAGE", "Oi", "APP_MESSAGE_TYPE", "WELCOME")));
        assertNull(shown());
        vm(DialogViewModel.class).strings.setValue(new LocalizedStrings(Map.of()));
        // Each row holds a type, a text and whether a dialog is expected (non-empty). WELCOME "Oi"
        // shows once and not on repeat. INFO "A" shows once. INFO "B" shows because the text is
        // new. NONE and an empty type never show.
        String[][] posts = {{"WELCOME", "Oi", "shown"}, {"WELCOME", "Oi", ""}, {"INFO", "A", "shown"},
                {"INFO", "A", ""}, {"INFO", "B", "shown"}, {"NONE", "C", ""}, {"", "D", ""}};
        for (String[] post : posts) {
            events.config.setValue(new ConfigStore(Map.of("APP_MESSAGE", post[1], "APP_MESSAGE_TYPE", post[0])));
            Dialog dialog = shown();
            // The message includes type and text so a failure names the row.
            assertEquals(post[0] + post[1], !post[2].isEmpty(), dialog != null);
            if (dialog != null) {
                assertEquals(post[1], text(dialog, R.id.contentText));
                dialog.dismiss();
            }
        }

        Resource event = new Resource(null);
        events.showVpnDialog.setValue(event);
        Dialog vpn = shown();
        vpn.dismiss();
        // Setting the same Resource object again shows nothing, because an event is handled only
        // once.
        events.showVpnDialog.setValue(event);
        assertNull(shown());

        vm(DialogViewModel.class).strings.setValue(new LocalizedStrings(Map.of("LBL_VPN_PERMISSION_DENIED", "VPN")));
        events.showVpnDialog.setValue(new Resource(null));
        // A new event after the strings change reuses the same dialog instance and updates its
        // title from LBL_VPN_PERMISSION_DENIED, while the button keeps its text.
        assertSame(vpn, shown());
        assertEquals("VPN", text(vpn, R.id.titleText));
        assertEquals("ABRIR CONFIGURAÇÕES DE VPN", text(vpn, R.id.btnSuccess));
    }
}
