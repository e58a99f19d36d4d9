/*
 * Holds a log tag equal to MoviePresenter's simple class name.
 */
package app.account;

public abstract class ApiClientTag {
    public static final String TAG;

    static {
        TAG = MoviePresenter.class.getSimpleName();
    }
}
