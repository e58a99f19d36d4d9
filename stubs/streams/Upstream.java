package streams;

/**
 * Stand-in for the RxJava 2 emitter that app.reactive.Transformer's callback is handed (nothing of
 * it is used; a marker).
 */
public interface Upstream {
}
