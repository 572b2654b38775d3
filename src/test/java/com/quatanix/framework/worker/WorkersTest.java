/*
 * Checks the app's device registration and notification-token workers end to end. Workers run
 * through WorkManager, which builds each class and runs it on one background thread in the order
 * enqueued, so a blocking `run` of any worker also waits for every worker queued before it. A
 * `BackendServer` on port 8089 keeps each POSTed JSON body under "collection/id", and the tests
 * read that map to see what the workers sent. The MMKV flag HAS_SAVED_DEVICE, the "token" entry of
 * `PendingStore` and the static `SignedInUser.username` persist between steps and tests, so tests
 * that change them restore them in `finally`.
 */
package com.quatanix.framework.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.startup.AppInitializer;

import backend.BackendServer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quatanix.pro.AppTestCase;
import com.quatanix.pro.WorkInitializer;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

import store.PendingStore;
import user.SignedInUser;
import util.Utils;
import workresult.Failure;
import workresult.Skipped;

public class WorkersTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Blocks for up to 30 seconds; a worker that takes longer makes `get` throw `TimeoutException`
     * and fails the test.
     */
    private ListenableWorker.Result run(Class<? extends androidx.work.CoroutineWorker> worker) throws Exception {
        return WorkManager.getInstance(context).enqueue(worker).get(30, TimeUnit.SECONDS);
    }

    /** The work host runs one worker at a time, in order: this waits for all enqueued before. */
    private void drain() throws Exception {
        // The result of this worker is thrown away; the call matters only because it waits for the
        // queue ahead of it.
        run(FcmTokenSyncWorker.class);
    }

    @Test
    public void theStartRegistersTheDeviceOnceAndSyncsTheToken() throws Exception {
        // Application startup has already run `WorkInitializer`, before any backend exists.
        assertTrue(AppInitializer.sInstance.initialized.containsKey(WorkInitializer.class));
        // Lets the work queued at startup finish before the server starts, so the server's new
        // record map holds only what the later start sends.
        drain();
        BackendServer server = BackendServer.start(8089);
        try {
            // Runs the initializer again with the server listening; the drain after it waits for
            // whatever it queued.
            new WorkInitializer().create(context);
            drain();
            String id = Utils.getDeviceId(context);
            JSONObject device = new JSONObject(server.records.get("devices/" + id));
            assertEquals(Build.MODEL, device.getString("model"));
            assertEquals(Utils.getInstallId(), device.getString("install_id"));
            // The flag is read through the MMKV instance Koin provides, which is the same store
            // the workers use.
            assertTrue(KoinJavaComponent.<MMKV>get(MMKV.class).getBoolean("HAS_SAVED_DEVICE", false));
            // Emptied so that the second start can be checked on its own: it must not post the
            // device again but must still post the token.
            server.records.clear();
            new WorkInitializer().create(context);
            drain();
            assertFalse(server.records.containsKey("devices/" + id));
            assertTrue(server.records.containsKey("notification-tokens/" + id));
        } finally {
            // Stopping in `finally` frees port 8089 for the next test, which binds the same port.
            server.stop();
        }
    }

    @Test
    public void theMonthlySyncSendsTheTokenWithTheUserName() throws Exception {
        // `SignedInUser.username` is static and survives between tests, so it is set to null again
        // in `finally`.
        SignedInUser.username = "ana";
        BackendServer server = BackendServer.start(8089);
        try {
            assertTrue(run(MonthlyFcmTokenSyncWorker.class) instanceof ListenableWorker.Result.Success);
            JSONObject sent = new JSONObject(server.records.get("notification-tokens/" + Utils.getDeviceId(context)));
            assertEquals("ana", sent.getString("username"));
            // `FirebaseMessaging` makes its token once per process, so this call returns the same
            // token the worker sent.
            assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), sent.getString("token_notification"));
        } finally {
            server.stop();
            SignedInUser.username = null;
        }
    }

    @Test
    public void noTokenSkipsWithoutAClientAndAFailingBackendFailsTheWork() throws Exception {
        PendingStore.data.remove("token");
        // Built and called directly rather than through WorkManager, so its fields can be
        // inspected afterwards.
        FcmTokenSyncWorker sync = new FcmTokenSyncWorker(context, new WorkerParameters());
        assertTrue(sync.doWork(null) instanceof Skipped);
        // The skip happens before the lazy client is created.
        assertFalse(sync.clientLazy.isInitialized());
        PendingStore.data.put("token", "tok-2");
        try {
            // The token is present but no server listens in this test, so the upload fails and the
            // worker returns `Failure`.
            assertTrue(run(FcmTokenSyncWorker.class) instanceof Failure);
        } finally {
            PendingStore.data.remove("token");
        }
        assertTrue(run(DeviceRegistrationWorker.class) instanceof Failure);
        // A failed registration leaves the flag false, so the device still counts as unregistered.
        assertFalse(KoinJavaComponent.<MMKV>get(MMKV.class).getBoolean("HAS_SAVED_DEVICE", false));
    }
}
