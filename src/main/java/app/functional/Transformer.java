package app.functional;

/**
 * Maps one untyped value to another. Callers must cast the result to the type they expect.
 */
public interface Transformer {
    Object apply(Object value);

    /** Snackbar.make(view, text, LENGTH_SHORT), the outline RelabelPresenter calls under this name. */
    static com.google.android.material.snackbar.Snackbar make(android.view.View view, CharSequence text) {
        return com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT);
    }
}
