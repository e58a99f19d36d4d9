package loaders;

import android.graphics.Typeface;
import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Material's CollapsingTextHelper (final): applyTypeface = its private setCollapsedTypefaceInternal,
 * reached through the public setCollapsedTypeface (which recalculates itself on a change, so this
 * reports that no further recalculation is needed); recalculate = the real recalculate(boolean).
 */
public final class FontLoader {
    public final CollapsingTextHelper helper;

    public FontLoader(CollapsingTextHelper helper) {
        this.helper = helper;
    }

    public boolean applyTypeface(Typeface typeface) {
        helper.setCollapsedTypeface(typeface);
        return false;
    }

    public void recalculate(boolean force) {
        helper.recalculate(force);
    }
}
