// Shim: com.bumptech.glide.load.resource.gif.GifDrawable as the files reach its bytes:
// state.value (its GifState) .frames.data = GifDrawable.getBuffer().
package app.image.gif;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifResource {
    public final Holder state;

    public GifResource(GifDrawable drawable) {
        this.state = new Holder(new GifState(drawable.getBuffer()));
    }

    public static final class Holder {
        public final Object value;

        Holder(Object value) {
            this.value = value;
        }
    }
}
