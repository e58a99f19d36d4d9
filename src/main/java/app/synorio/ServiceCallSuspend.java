/*
 * Fetches a token on a SynoRioModel's behalf. p copies the task for a new continuation, i runs p
 * and then r.
 */
package app.synorio;

import app.api.ApiCaller;
import contactsync.ContactSyncHelper;

public final class ServiceCallSuspend extends Y7.i_2 implements e8.p_2 {
    public final SynoRioModel this$0;

    public ServiceCallSuspend(SynoRioModel synoRioModel, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = synoRioModel;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new ServiceCallSuspend(this.this$0, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ServiceCallSuspend) p((W7.d_2) obj2, (p8.B_2) obj)).r(T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // After throwIfError, caller is cast to ApiCaller; a different type throws
        // ClassCastException instead of returning.
        ContactSyncHelper.throwIfError(obj);
        return ((ApiCaller) this.this$0.caller).getToken();
    }
}
