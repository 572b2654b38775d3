/*
 * Background job that reports this device to a server: it builds a DeviceInfo from a device id,
 * model and install id, sends it through an ApiClient, then sets the HAS_SAVED_DEVICE flag in an
 * MMKV store. The client and the store are both created lazily in synchronized mode, so each is
 * built once, on first use inside doWork. Any exception from the call or from the flag write
 * returns Failure, and the flag is then not set.
 */
package com.quatanix.framework.worker;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import workresult.Success;
import workresult.Failure;

import com.tencent.mmkv.MMKV;

import com.quatanix.framework.worker.Companion;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import scopecontext.WorkerContext;
import checks.NullChecks;

import provider.LazyProvider;

import device.DeviceUtils;

import util.Utils;

import workerscope.CoroutineWorkerScope;

import scopehelper.CoroutineHelper;

import api.ApiClient;
import api.DeviceInfo;

public final class DeviceRegistrationWorker extends CoroutineWorker implements CoroutineWorkerScope {
    public static final Companion Companion = new Companion(1, 0);
    public final Lazy clientLazy;
    public final Lazy prefsLazy;

    @Override
    public final WorkerContext getCoroutineContext() {
        return CoroutineHelper.contextOf(this);
    }

    public DeviceRegistrationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("workerParams", workerParameters);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Provider argument 1 picks what this lazy builds. doWork casts the value to ApiClient, so
        // building it happens inside the try block and any exception there becomes Failure.
        this.clientLazy = kotlin.LazyKt.lazy(mode, new LazyProvider(this, 1));
        this.prefsLazy = kotlin.LazyKt.lazy(mode, new LazyProvider(this, 2));
    }

    @Override
    public final Object doWork(Continuation continuation) {
        try {
            ApiClient client = (ApiClient) clientLazy.getValue();
            Context context = getApplicationContext();
            NullChecks.checkExpressionNotNull("getApplicationContext(...)", context);
            String deviceId = Utils.getDeviceId(context);
            String deviceModel = DeviceUtils.getDeviceModel();
            String installId = Utils.getInstallId();
            client.registerDevice(new DeviceInfo(deviceId, deviceModel, installId));

            ((MMKV) prefsLazy.getValue()).putBoolean("HAS_SAVED_DEVICE", true);
            return new Success();
        } catch (Exception e) {
            // The exception is dropped without logging, so only the Failure result shows that
            // something went wrong.
            return new Failure();
        }
    }
}
