/*
 * Continuation for AccountController.existsOnServer2. It saves the resumed value, sets the top bit
 * of resultFlags and calls existsOnServer2 again with null and itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final AccountController controller;
    public AccountController savedController;

    public Object result;
    public int resultFlags;

    public SyncContinuation(final AccountController controller, final Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // After the OR, resultFlags is negative; for example, 1 became -2147483647 with bit 0
        // still set.
        return this.controller.existsOnServer2(null, this);
    }
}
