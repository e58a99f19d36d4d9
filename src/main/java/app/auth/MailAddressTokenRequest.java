/*
 * Runs one authentication request for a mail address and token as a suspendable two-argument
 * function. invoke builds a fresh instance bound to the given continuation, and invokeSuspend
 * performs the request and returns its result.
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

public final class MailAddressTokenRequest extends SuspendLambda implements Function2 {

    public final ApiTask repository;
    public final String mailAddress;
    public final String token;

    public MailAddressTokenRequest(Continuation continuation, String mailAddress, String token, ApiTask apiRepository) {
        super(2, continuation);
        this.repository = apiRepository;
        this.mailAddress = mailAddress;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The first argument must be a CoroutineScope or the cast throws; create does not keep it,
        // only the three stored values.
        return ((MailAddressTokenRequest) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new MailAddressTokenRequest(continuation, this.mailAddress, this.token, this.repository);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        String mail = this.mailAddress;
        Intrinsics.checkNotNullParameter("mailAddress", mail);
        String token = this.token;
        Intrinsics.checkNotNullParameter("token", token);
        // Both values are checked before the call; the third argument is "1" here and "2" in
        // MycocoaTokenRequest.
        return ApiTask.executeAuthRequest(mail, token, "1");
    }
}
