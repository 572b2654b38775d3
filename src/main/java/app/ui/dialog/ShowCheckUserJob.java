/*
 * Steps through a coroutine as a small state machine, where label 0 means the check has not
 * started and 1 means it is awaited. Each launch goes through invoke, which calls create to copy
 * the four captured values into a fresh instance and then runs that instance's first step.
 */
package app.ui.dialog;

import app.control.DialogController;
import app.model.LocalizedStrings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

/**
 * Runs the check of a user in the check-user dialog as the task of the dialog's controller, so
 * that dismissing the dialog cancels it.
 */
public final class ShowCheckUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckUserFragment fragment;
    public final LocalizedStrings strings;
    public final String name;
    public final String email;
    private int label;

    public ShowCheckUserJob(CheckUserFragment fragment, LocalizedStrings strings, String name, String email, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.strings = strings;
        this.name = name;
        this.email = email;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowCheckUserJob(fragment, strings, name, email, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowCheckUserJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            DialogController controller = fragment.controllerHolder.controller;
            // Clears the flag and stores this coroutine's Job before the check runs, so the
            // controller already holds the job when the check first suspends.
            controller.dismissed = false;
            controller.task = JobKt.getJob(getContext());
            // Set before the call so that a resume after suspension skips the start-up step.
            label = 1;
            result = CheckUserFragment.checkUser(fragment, strings, name, email, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Rethrows a failed check on either path, immediate or resumed; a successful result is
        // dropped and Unit returned.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
