/*
 * Exercises the profile dialog and the check-user dialog against a local BackendServer on port
 * 8089, which is started and seeded over HTTP before each test. MainActivity is built after the
 * server is up. check() sets the user first and then fires the check event, returning the visible
 * dialog or null. enable() toggles the check-user dialog through a config flag. After each test
 * the server stops and the static Session.userId is cleared so no state carries into the next
 * test.
 */
package app.ui.dialog;

import static app.ui.dialog.DialogsTest.await;
import static app.ui.dialog.DialogsTest.shown;
import static app.ui.dialog.DialogsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quatanix.pro.AppTestCase;
import com.quatanix.pro.MainActivity;
import com.quatanix.pro.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.control.DialogController;
import app.events.Resource;
import app.model.AccountState;
import app.model.ConfigStore;
import app.model.GuestState;
import app.model.LocalizedStrings;
import app.model.UserState;
import app.startup.Session;
import app.viewmodel.CheckUserState;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;
import app.viewmodel.ProfileViewModel;
import backend.BackendServer;

public class ProfileAndCheckUserTest extends AppTestCase {
    private BackendServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws IOException {
        // The same port the post helper uses and the port the cancellation test takes over with a
        // raw socket.
        server = BackendServer.start(8089);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        Session.userId = null;
    }

    /**
     * Stores a JSON body at the given path on the server and fails the test unless the answer is
     * 200.
     */
    private static void post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    private <T extends ViewModel> T vm(Class<T> type) {
        return new ViewModelProvider(activity).get(type);
    }

    /**
     * Picks the first of the activity's fragments with the given type; get() throws if there is
     * none.
     */
    private <T> T fragment(Class<T> type) {
        return type.cast(activity.fragments.stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * The user must be set before the event fires, because the check reads the current user.
     */
    private Dialog check(UserState user) {
        vm(ProfileViewModel.class).user.setValue(user);
        vm(DialogEventsViewModel.class).checkUser.setValue(new Resource(null));
        return shown();
    }

    private void enable(boolean enabled) {
        vm(DialogEventsViewModel.class).config.setValue(new ConfigStore(Map.of("APP_CHECKUSER_DIALOG_ENABLED", enabled)));
    }

    @Test
    public void profileDialogShowsTheStoredUsersProfile() throws Exception {
        UserProfileFragment profile = fragment(UserProfileFragment.class);
        // Before any profile is seeded and a user id set, reloading fails with Kotlin's
        // uninitialized-property error.
        assertThrows(UninitializedPropertyAccessException.class, profile::reloadUser);

        post("users/7", "{\"identifier\":\"ana@example.com\",\"custom_value\":\"Ana\",\"guest\":false}");
        Session.userId = "7";
        profile.reloadUser();
        await(() -> shown() != null);
        assertEquals("Ana", text(shown(), R.id.titleText));
        assertEquals("ana@example.com", text(shown(), R.id.contentText));
        assertTrue(vm(ProfileViewModel.class).user.getValue() instanceof AccountState);
    }

    @Test
    public void checkUserDialogShowsTheBackendsAnswer() throws Exception {
        // The record key is the URL-encoded full name "Ana Souza". The "Ana" record is blocked, so
        // an "ativo" answer shows the lookup used the full name.
        post("check-user/Ana%20Souza", "{\"status\":\"ativo\",\"expira\":\"2027-01-31\"}");
        post("check-user/Ana", "{\"status\":\"bloqueado\"}");
        enable(true);
        vm(DialogViewModel.class).strings.setValue(new LocalizedStrings(Map.of("LBL_CHECK_USER_STATUS", "Situação")));
        Dialog dialog = check(new AccountState("ana@example.com", "Ana Souza"));
        assertEquals("Verificar usuário", text(dialog, R.id.titleText));
        // Each JSON field becomes a "label: value" line, joined by newlines. The status key is
        // shown with the LBL_CHECK_USER_STATUS text, while other keys such as "expira" keep their
        // raw names.
        await(() -> text(dialog, R.id.contentText).equals("Situação: ativo\nexpira: 2027-01-31"));
    }

    @Test
    public void nameRulesFlagAndRefusal() throws Exception {
        for (String name : new String[] {"ana", "conta", "convidado"}) {
            post("check-user/" + name, "{\"nome\":\"" + name + "\"}");
        }
        // Defaults used when a user has no usable name of their own.
        vm(CheckUserState.class).accountDefault.setValue("conta");
        vm(CheckUserState.class).guestDefault.setValue("convidado");
        enable(true);
        // Traced: "ana" is looked up by its own name, an account with an empty name falls back to
        // "conta", and a guest falls back to "convidado".
        UserState[] users = {new AccountState("a@x", "ana"), new AccountState("a@x", ""), new GuestState("g@x", null)};
        String[] names = {"ana", "conta", "convidado"};
        for (int i = 0; i < users.length; i++) {
            Dialog dialog = check(users[i]);
            String expected = "nome: " + names[i];
            await(() -> text(dialog, R.id.contentText).equals(expected));
            dialog.dismiss();
        }

        // An account with a null identifier shows no dialog.
        assertNull(check(new AccountState(null, "ana")));
        enable(false);
        assertNull(check(new AccountState("a@x", "ana")));
        // With the flag off nothing is shown, yet the fragment's hidden dialog still receives the
        // backend answer.
        MessageDialog hidden = fragment(CheckUserFragment.class).dialog;
        await(() -> text(hidden, R.id.contentText).equals("nome: ana"));
        enable(true);
        Dialog refused = check(new AccountState("a@x", "ninguem"));
        // No record exists for this name, so the dialog shows the refusal text.
        await(() -> text(refused, R.id.contentText).equals("Não foi possível verificar o usuário."));
    }

    @Test
    public void dismissalCancelsTheRunningCheck() throws Exception {
        enable(true);
        server.stop();
        DialogController controller = fragment(CheckUserFragment.class).controllerHolder.controller;
        Job task;
        Dialog dialog;
        // Stops the server and listens on its port with a socket that accepts but never answers,
        // so the request hangs until it is cancelled.
        try (ServerSocket silent = new ServerSocket(8089, 1, InetAddress.getLoopbackAddress())) {
            dialog = check(new AccountState("a@x", "ana"));
            // Runs main-looper tasks one at a time, up to 100 of them, until the controller has
            // started its job.
            for (int i = 0; i < 100 && controller.task == null; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            task = controller.task;
            // Waiting for the connection makes sure the request is in flight before the dialog is
            // dismissed.
            Socket request = silent.accept();
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.dismissed);
            assertTrue(task.isCancelled());
            request.close();
        }
        await(task::isCompleted);
        // Once the cancelled job finishes, the content stays empty.
        assertEquals("", text(dialog, R.id.contentText));
    }
}
