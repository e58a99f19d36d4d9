/*
 * Sets a ProgressDialogFragment's indicator to a progress value fixed at construction. i makes a
 * fresh copy through p with the given continuation and runs its r body at once. r writes the
 * progress value into the indicator held in fragment.binding.
 */
package app.cloud.callback;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import p8.B_2;

public final class ProgressUpdateContinuation extends Y7.i_2 implements e8.p_2 {
    public final ProgressDialogFragment fragment;
    public final int progress;

    public ProgressUpdateContinuation(ProgressDialogFragment progressDialogFragment, int i, W7.d_2 continuation) {
        super(2, continuation);
        this.fragment = progressDialogFragment;
        this.progress = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ProgressUpdateContinuation progressUpdateContinuation = (ProgressUpdateContinuation) p((W7.d_2) obj2, (B_2) obj);
        T7.i_2 unit = T7.i_2.a;
        // The copy's r is run with unit and its return value is discarded, so i always returns
        // unit.
        progressUpdateContinuation.r(unit);
        return unit;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new ProgressUpdateContinuation(this.fragment, this.progress, continuation);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        // Unlike setProgress, this path does not skip when binding is null, so it should run only
        // while the dialog's view exists.
        J1_2 binding = this.fragment.binding;
        f8.g_2.b(binding);
        ((LinearProgressIndicator) binding.w).setProgress(this.progress);
        return T7.i_2.a;
    }
}
