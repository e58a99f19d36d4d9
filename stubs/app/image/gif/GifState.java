// Shim: GifDrawable's constant state as the files reach it: frames.data = the GIF's bytes.
package app.image.gif;

import java.nio.ByteBuffer;

public final class GifState {
    public final Frames frames;

    public GifState(ByteBuffer data) {
        this.frames = new Frames(data);
    }

    public static final class Frames {
        public final ByteBuffer data;

        Frames(ByteBuffer data) {
            this.data = data;
        }
    }
}
