package app.functional;

/**
 * Maps one untyped value to another. Callers must cast the result to the type they expect.
 */
public interface Transformer {
    Object apply(Object value);
}
