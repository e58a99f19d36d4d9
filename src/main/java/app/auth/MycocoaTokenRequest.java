/*
 * Runs one authentication request for a mycocoaId and token as a suspendable function. Each invoke
 * makes a new instance with the same values and the given continuation, and invokeSuspend returns
 * whatever the request yields.
 */
package app.auth;

import app.cloud.ApiTask;
import contactsync.ContactSyncHelper;
import continuation.Continuation;
import core.Unit;
import functions.Function2;
import runtime.Intrinsics;
import scope.CoroutineScope;
import suspending.SuspendLambda;

public final class MycocoaTokenRequest extends SuspendLambda implements Function2 {

    public final ApiTask repository;
    public final String mycocoaId;
    public final String token;

    public MycocoaTokenRequest(Continuation continuation, String mycocoaId, String mtoken, ApiTask apiRepository) {
        super(2, continuation);
        this.repository = apiRepository;
        this.mycocoaId = mycocoaId;
        this.token = mtoken;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((MycocoaTokenRequest) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies all three constructor values; the scope passed in is dropped.
        return new MycocoaTokenRequest(continuation, this.mycocoaId, this.token, this.repository);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        String id = this.mycocoaId;
        Intrinsics.checkNotNullParameter("mycocoaid", id);
        String token = this.token;
        Intrinsics.checkNotNullParameter("token", token);
        // Same call as MailAddressTokenRequest except for the third argument, "2" here, which is
        // the only difference between the two request classes.
        return ApiTask.executeAuthRequest(id, token, "2");
    }
}
