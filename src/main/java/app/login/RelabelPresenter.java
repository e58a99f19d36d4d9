package app.login;

import android.view.View;
import android.widget.EditText;

/**
 * The login screen's view binding, under the name (and the field names) R8 gave it, which it
 * shares with app.preview.RelabelPresenter. LoginActivity fills the fields; the Kotlin presenter
 * reads them through the getters under the views' own names.
 */
public final class RelabelPresenter {
    /** clMenu */
    public View activity;
    /** tilAccount */
    public View selectedTagId;
    /** tilPassword */
    public View repository;
    /** tvLoginBtn */
    public View useCase;
    /** tvLostPassword */
    public View eventSink;
    /** txtEditTextPassword */
    public View mapper;
    /** uploadProgressBar */
    public View logger;
    /** userRegister */
    public View items;
    /** txtEditTextUser */
    public View selectedTagIds;
    /** versionText */
    public View originalTagIds;

    public View getLoginButton() {
        return useCase;
    }

    public EditText getPasswordInput() {
        return (EditText) mapper;
    }

    public EditText getUsernameInput() {
        return (EditText) selectedTagIds;
    }

    public View getProgressBar() {
        return logger;
    }

    /** The screen's root: the outermost view above clMenu within the activity's content. */
    public View getRootLayout() {
        View view = activity;
        while (view.getParent() instanceof View && ((View) view.getParent()).getId() != android.R.id.content) {
            view = (View) view.getParent();
        }
        return view;
    }
}
