package D3;

import android.view.HapticFeedbackConstants;

/**
 * Stand-in for an R8 lambda class (kind, target) under this obfuscated name. The files hand it to
 * the selection stand-in as its haptic-feedback runner, with the selection builder (I1.w_2) as
 * target: run() gives the long-press feedback on the builder's list.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof I1.w_2) {
            ((I1.w_2) target).a.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }
}
