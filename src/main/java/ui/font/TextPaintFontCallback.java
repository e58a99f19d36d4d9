/*
 * Wraps another EventObserver so that a loaded font goes to the TextPaint first: onFontLoaded
 * hands the context, paint and typeface to state.updateTypeface before forwarding the same
 * arguments, while onError forwards the code unchanged.
 */
package ui.font;

import events.EventObserver;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextPaintFontCallback extends EventObserver {
    public final Context context;
    public final EventObserver delegate;
    public final TextPaint paint;
    public final TextStyleState state;

    public TextPaintFontCallback(TextStyleState textStyleState, Context context, TextPaint textPaint, EventObserver eventObserver) {
        this.state = textStyleState;
        this.context = context;
        this.paint = textPaint;
        this.delegate = eventObserver;
    }

    @Override
    public final void onError(int i) {
        this.delegate.onError(i);
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean z) {
        TextPaint textPaint = this.paint;
        // The paint is updated before the delegate is told of the load, so the delegate already
        // sees the changed paint.
        this.state.updateTypeface(this.context, textPaint, typeface);
        this.delegate.onFontLoaded(typeface, z);
    }
}
