package t6;

/** io.reactivex.MaybeObserver role of the merged is-empty observers (members as app.reactive.i_2). */
public interface b_2 extends app.reactive.i_2 {
}
