package A1;

/**
 * Shim: PlayerControlViewLayoutManager (package-private in media3) of an A1.x_2: a = the control view,
 * l = showAllBars. The inlined show() in WindowInsetsListener ends here, so l() runs the real
 * PlayerControlView.show().
 */
public final class C_2 {
    public final x_2 a;

    public C_2(x_2 controlView) {
        this.a = controlView;
    }

    public void l() {
        a.show();
    }
}
