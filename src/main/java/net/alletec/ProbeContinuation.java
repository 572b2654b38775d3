/*
 * A ContinuationImpl subclass bound to a ConnectivityProbe, with delegate, index, result and label
 * as mutable fields. Its n override is native, registered when the class initializes.
 */
package net.alletec;

import continuations.Continuation;

import coroutineimpl.ContinuationImpl;

import protect0.Protect;
import protect0.hidden.Hidden0;

@SuppressWarnings("unused")
public final class ProbeContinuation extends ContinuationImpl {
    public ConnectivityProbe delegate;

    public int index;

    public Object result;

    public int label;

    public final ConnectivityProbe probe;

    static {
        Protect.registerNativesForClass(86, ProbeContinuation.class);
        Hidden0.special_clinit_86_20(ProbeContinuation.class);
    }

    public ProbeContinuation(ConnectivityProbe this$0, Continuation completion) {
        super(completion);
        probe = this$0;
    }

    @Override
    public final native Object n(Object outcome);
}
