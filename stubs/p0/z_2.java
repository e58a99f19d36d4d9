package p0;

import android.view.View;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;

/**
 * Shim: an R8 lambda class under this obfuscated name, used by the files as the selection
 * library's runner: accept(runnable) = ViewCompat.postOnAnimation(view, runnable).
 */
public final class z_2 implements Consumer<Runnable> {
    public final View view;
    public final int kind;

    public z_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Runnable runnable) {
        ViewCompat.postOnAnimation(view, runnable);
    }
}
