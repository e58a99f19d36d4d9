package app.ui;

/** The same merged class (kotlinx.coroutines.internal.Symbol role: NONE, PENDING) under the flow files' name. */
public final class FlowToken extends GetFileStatusCoroutine {
    public FlowToken(int kind, String symbol, boolean unused) {
        super(kind, symbol, unused);
    }
}
