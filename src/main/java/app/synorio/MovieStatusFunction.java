/*
 * Suspendable step that reports an API status and message as a T7.c_2 pair. With two or more
 * entries in the service's synoRioFiles, it checks the login and maps the AuthError. Otherwise it
 * refreshes an expired token, or wraps a default value, and lets ErrorResponseHandler turn that
 * into the pair.
 */
package app.synorio;

import java.util.Date;

import app.auth.ApiCaller;
import app.auth.AuthError;
import app.auth.RefreshReason;
import app.auth.ApiStatus;
import app.auth.ErrorResponseHandler;
import contactsync.ContactSyncHelper;
import kotlin.NoWhenBranchMatchedException;

public final class MovieStatusFunction extends Y7.i_2 implements e8.p_2 {
    public final MovieTransferService task3;

    public MovieStatusFunction(MovieTransferService task3, W7.d_2 continuation) {
        super(2, continuation);
        this.task3 = task3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        return ((MovieStatusFunction) p((W7.d_2) obj2, scope)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new MovieStatusFunction(task3, continuation);
    }

    @Override
    public final Object r(Object owner) {
        ContactSyncHelper.throwIfError(owner);
        MovieTransferService service = task3;
        ApiCaller apiCaller = ApiCaller.INSTANCE;
        // Sizes 0 and 1 take the token branch below.
        if (service.synoRioFiles.size() >= 2) {
            T7.g_2 a = apiCaller.checkLogin();
            AuthError authError = (AuthError) a.u;
            String message = (String) a.v;
            ApiStatus status;
            // AuthError is matched by ordinal
            switch (authError.ordinal()) {
                case 0 -> status = ApiStatus.SUCCESS;
                case 1 -> status = ApiStatus.NETWORK;
                case 2 -> status = ApiStatus.AUTH;
                default -> throw new NoWhenBranchMatchedException();
            }
            return new T7.c_2(status, message);
        } else {
            // The refresh runs only when tokenExpiry is already past. The u and v of the handler's
            // result become the status and the message.
            T7.g_2 buildResultWithDefaults = ErrorResponseHandler.buildResultWithDefaults(new ErrorResponseHandler(), ApiCaller.tokenExpiry.before(new Date()) ? apiCaller.refreshToken(RefreshReason.DEFAULT) : S8.Q_2.a(A8.b_2.e()), false, null, null, null, 30);
            return new T7.c_2((ApiStatus) buildResultWithDefaults.u, (String) buildResultWithDefaults.v);
        }
    }
}
