// Stand-in for an R8-merged Runnable (kind, target); kind 20 = the OSS licence screen's
// scroll-position restore, which the stand-in licence activity does itself, so it does nothing.
package app.core;

public final class K0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public K0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
