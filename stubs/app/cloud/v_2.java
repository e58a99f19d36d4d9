package app.cloud;

/**
 * Stand-in for one of RxJava 2's io.reactivex.internal.functions.Functions singletons that R8 merged
 * under this name (z6.a builds it with kind 14). No member of it is used.
 */
public final class v_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }
}
