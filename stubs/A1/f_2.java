package A1;

/**
 * Shim: Runnable lambdas that R8 merged into one class (kind picks the body).
 * 4: DefaultAnalyticsCollector's release step posted on its handler (target G0.d_2) -> its real release().
 * 6: SelectionTracker.Builder's gestureHelper::start; 7: its backstop::onLongPress. The selection helpers are
 * package-private in recyclerview-selection, so their shims (I1.*) are run as Runnables here.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((G0.d_2) target).release();
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
