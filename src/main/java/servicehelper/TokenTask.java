package servicehelper;

import androidx.work.WorkManager;

import com.quatanix.framework.worker.FcmTokenSyncWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import store.PendingStore;

/**
 * The task of a new push token: it leaves the token pending under "token" and has the work host
 * send it.
 */
public final class TokenTask implements Function2<Object, Object, Object> {
    public final PushHandler handler;
    public final String token;

    public TokenTask(PushHandler handler, String token, Continuation continuation) {
        this.handler = handler;
        this.token = token;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PendingStore.data.put("token", token);
        WorkManager.getInstance(handler.context).enqueue(FcmTokenSyncWorker.class);
        return Unit.INSTANCE;
    }
}
