package servicehelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import store.PendingStore;

/**
 * The task of a push message's action: it leaves the action pending under "action".
 */
public final class ActionTask implements Function2<Object, Object, Object> {
    public final String action;

    public ActionTask(PushHandler handler, String action, Continuation continuation) {
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PendingStore.data.put("action", action);
        return Unit.INSTANCE;
    }
}
