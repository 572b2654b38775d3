package app.viewmodel;

import android.util.Log;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;

import api.ApiClient;
import app.model.AccountState;
import app.model.GuestState;
import app.model.UserState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Fetches a user's profile from the backend off the main thread and posts it to the view model as
 * its user and profile state. A failed fetch leaves both as they were.
 */
public final class FetchUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;
    public final String userId;
    private int label;

    public FetchUserJob(ProfileViewModel viewModel, String userId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FetchUserJob(viewModel, userId, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FetchUserJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            ApiClient api = KoinJavaComponent.get(ApiClient.class);
            try {
                result = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, continuation) -> api.getUser(userId), this);
            } catch (Exception failure) {
                // withContext throws at once, without suspending, when the request failed before it could
                // suspend; the failure then takes the same path as one delivered on resume.
                result = ResultKt.createFailure(failure);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            ResultKt.throwOnFailure(result);
        } catch (Exception failure) {
            if (!(failure instanceof IOException)) {
                throw failure;
            }
            Log.w("FetchUserJob", "profile of " + userId + " not fetched", failure);
            return Unit.INSTANCE;
        }
        JSONObject profile = (JSONObject) result;
        String identifier = profile.optString("identifier", null);
        String customValue = profile.optString("custom_value", null);
        UserState user = profile.optBoolean("guest")
                ? new GuestState(identifier, customValue) : new AccountState(identifier, customValue);
        viewModel.user.setValue(user);
        viewModel.profileState.setValue(user);
        return Unit.INSTANCE;
    }
}
