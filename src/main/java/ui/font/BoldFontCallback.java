/*
 * Receives the outcome of a font load for a TextStyleState and passes it to an EventObserver. On
 * failure, i marks the state resolved and forwards the code. On success, j builds a Typeface
 * styled by textStyle, stores it in the state and reports it with false.
 */
package ui.font;

import events.EventObserver;

import android.graphics.Typeface;

public final class BoldFontCallback extends I.b_2 {
    public final EventObserver callback;
    public final TextStyleState state;

    public BoldFontCallback(TextStyleState textStyleState, EventObserver eventObserver) {
        this.state = textStyleState;
        this.callback = eventObserver;
    }

    @Override
    public final void i(int i) {
        TextStyleState textStyleState = this.state;
        textStyleState.fontResolved = true;
        this.callback.onError(i);
    }

    @Override
    public final void j(Typeface typeface) {
        TextStyleState textStyleState = this.state;
        int i = textStyleState.textStyle;
        // What gets stored and reported is the styled face, not the raw one that was loaded.
        textStyleState.font = Typeface.create(typeface, i);
        textStyleState.fontResolved = true;
        this.callback.onFontLoaded(textStyleState.font, false);
    }
}
