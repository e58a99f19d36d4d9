package L6;

import app.reactive.f_2;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

/** io.reactivex.internal.subscriptions.DeferredScalarSubscription: u = downstream, v = value,
 * c = complete. */
public class c_2 extends DeferredScalarSubscription<Object> {
    public final f_2 u;
    /**
     * Never written by c(): complete() stores the value in DeferredScalarSubscription's own field,
     * so v stays as other code leaves it.
     */
    public Object v;

    public c_2(f_2 downstream) {
        super(downstream);
        this.u = downstream;
    }

    public final void c(Object value) {
        complete(value);
    }
}
