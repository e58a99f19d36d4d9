package B8;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lambdas R8 merged into one class (the role picked by kind). The movie page makes two: kind 2 is
 * held as MoviePreviewFragment.callback (nothing in the tree registers or calls it); kind 3 is the
 * player controls' insets listener below API 30 (WindowInsetsListener mode 0 in compat form): the
 * controls are padded left, right and bottom by the system bars and shown while the bars are
 * visible, hidden otherwise.
 */
public final class a implements S.q_2 {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public S.y0_2 k(View view, S.y0_2 insets) {
        if (kind != 3) {
            return insets;
        }
        A1.x_2 controls = (A1.x_2) target;
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        Insets bars = applied.getInsets(WindowInsetsCompat.Type.systemBars());
        controls.setPadding(bars.left, controls.getPaddingTop(), bars.right, bars.bottom);
        if (applied.isVisible(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars())) {
            controls.show();
        } else {
            controls.g();
        }
        return S.y0_2.of(applied);
    }
}
