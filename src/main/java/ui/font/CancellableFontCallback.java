/*
 * Passes font outcomes to the FontLoader in holder.target unless cancelled is set, in which case
 * both methods do nothing. A failure applies the typeface given at construction, and a successful
 * load applies the loaded one. recalculate(false) runs only when applyTypeface returns true.
 */
package ui.font;

import events.EventObserver;

import android.graphics.Typeface;

import holders.FontLoaderHolder;
import loaders.FontLoader;

public final class CancellableFontCallback extends EventObserver {
    public final FontLoaderHolder holder;
    public final Typeface typeface;
    public boolean cancelled;

    public CancellableFontCallback(FontLoaderHolder fontLoaderHolder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = fontLoaderHolder;
    }

    @Override
    public final void onError(int i) {
        if (!cancelled) {
            FontLoader fontLoader = (FontLoader) holder.target;
            if (fontLoader.applyTypeface(typeface)) {
                fontLoader.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface2, boolean z) {
        if (!cancelled) {
            FontLoader fontLoader = (FontLoader) holder.target;
            if (fontLoader.applyTypeface(typeface2)) {
                fontLoader.recalculate(false);
            }
        }
    }
}
