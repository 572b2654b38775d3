/*
 * Carries the suspended state of CheckUserFragment.checkUser: the strings, the fragment, the
 * resumed result and the state label. When it is resumed, it calls checkUser again with itself as
 * the continuation.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.LocalizedStrings;

public final class CheckUserContinuation extends ContinuationImpl {
    public LocalizedStrings strings;
    public CheckUserFragment fragment;
    public Object result;
    
    public int label;
    public final CheckUserFragment outer;
    
    public CheckUserContinuation(CheckUserFragment fragment,
                          Continuation completion) {
        super(completion);
        this.outer = fragment;
    }

    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits of label. checkUser
        // then receives null for its other arguments, and the values it needs are held in the
        // fields above.
        this.label = this.label | Integer.MIN_VALUE;
        return CheckUserFragment.checkUser(
                this.outer,
                null, null,
                null,
                this);
    }
}
