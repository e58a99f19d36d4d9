package app.rollout;

/**
 * The static block registers both encoders once, on first class initialization.
 */
public abstract class RolloutBase {
    public static final int VERSION;

    static {
        VERSION = 0;
        // Registers the same encoder for the base type and its implementation.
        W4.d_2 registry = new W4.d_2();
        registry.a(RolloutBase.class, SourceKind.INSTANCE);
        registry.a(RolloutAssignment.class, SourceKind.INSTANCE);
    }
}
