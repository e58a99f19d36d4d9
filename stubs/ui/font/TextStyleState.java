package ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearance;

/**
 * Material's TextAppearance as its font callbacks see it: textStyle, and the loaded font and its
 * resolved flag (private in the real class, kept here); updateTypeface =
 * updateTextPaintMeasureState of the real TextAppearance.
 */
public final class TextStyleState {
    public final TextAppearance appearance;
    public final int textStyle;
    public Typeface font;
    public boolean fontResolved;

    public TextStyleState(TextAppearance appearance) {
        this.appearance = appearance;
        this.textStyle = appearance.textStyle;
    }

    public void updateTypeface(Context context, TextPaint paint, Typeface typeface) {
        appearance.updateTextPaintMeasureState(context, paint, typeface);
    }
}
