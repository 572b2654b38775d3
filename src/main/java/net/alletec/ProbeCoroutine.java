/*
 * A two-argument SuspendLambda bound to a ConnectivityProbe: super(2, completion) declares an
 * arity that matches Function2, and result and label are mutable fields. All three overrides, c, k
 * and n, are native, registered in the static initializer.
 */
package net.alletec;

import continuations.Continuation;

import coroutineimpl.SuspendLambda;

import functions.Function2;

import protect0.Protect;
import protect0.hidden.Hidden0;

@SuppressWarnings("unused")
public final class ProbeCoroutine extends SuspendLambda implements Function2 {
    public Object result;

    public int label;

    public final ConnectivityProbe probe;

    static {
        Protect.registerNativesForClass(87, ProbeCoroutine.class);
        Hidden0.special_clinit_87_40(ProbeCoroutine.class);
    }

    public ProbeCoroutine(ConnectivityProbe this$0, Continuation completion) {
        super(2, completion);
        probe = this$0;
    }

    @Override
    public final native Continuation c(Object value, Continuation completion);

    @Override
    public final native Object k(Object first, Object second);

    @Override
    public final native Object n(Object outcome);
}
