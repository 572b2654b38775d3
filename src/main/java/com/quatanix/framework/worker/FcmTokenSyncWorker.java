/*
 * Background job that pushes a pending notification token to the server. It reads the token from
 * the shared PendingStore map and returns Skipped without any network call when no String is
 * stored there. Otherwise it sends the device id, model and token through a lazily built
 * ApiClient. It returns Success, or Failure after printing the stack trace of any exception.
 */
package com.quatanix.framework.worker;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import store.PendingStore;

import workresult.Failure;
import workresult.WorkResult;
import workresult.Skipped;
import workresult.Success;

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

public final class FcmTokenSyncWorker extends CoroutineWorker implements CoroutineWorkerScope {

    public final Lazy clientLazy;

    @Override
    public final WorkerContext getCoroutineContext() {
        return CoroutineHelper.contextOf(this);
    }

    public FcmTokenSyncWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("workerParams", workerParameters);

        // The client is first built inside doWork's try block, so an exception while building it
        // also ends as Failure.
        this.clientLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyProvider(this, 3));
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Object obj = PendingStore.data.get("token");
        // An absent key and a value of any other type both become null here and lead to Skipped.
        String token = obj instanceof String ? (String) obj : null;
        if (token == null) {
            return new Skipped();
        }
        WorkResult result;
        try {
            Context context = getApplicationContext();
            NullChecks.checkExpressionNotNull("getApplicationContext(...)", context);
            String deviceId = Utils.getDeviceId(context);
            String deviceModel = DeviceUtils.getDeviceModel();
            ApiClient client = (ApiClient) this.clientLazy.getValue();
            client.updateFcmToken(deviceId, deviceModel, token);

            // The token is left in PendingStore after success, because nothing here removes it.
            result = new Success();
        } catch (Exception e) {
            e.printStackTrace();
            result = new Failure();
        }
        return result;
    }
}
