package app.reactive;

/**
 * Stand-in for io.reactivex.MaybeSource as the app's Completable.toMaybe returns it (a marker here:
 * the real subscribe is reached through g_2.b).
 */
public interface ObservableSource {
}
