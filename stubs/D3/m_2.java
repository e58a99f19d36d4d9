package D3;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.widget.FrameLayout;

/**
 * Shim: com.google.android.material.bottomsheet.BottomSheetDialog under its obfuscated name: z =
 * mBehavior, g() = ensureContainerAndBehavior (which sets it).
 */
public class m_2 extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> z;

    public m_2(Context context, int theme) {
        super(context, theme);
    }

    public final void g() {
        z = getBehavior();
    }
}
