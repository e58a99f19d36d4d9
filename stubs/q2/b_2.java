package q2;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Shim: com.bumptech.glide.load.resource.gif.GifDrawable, with the two private fields that the inlined
 * setLoopCount(LOOP_INTRINSIC) reads and writes: u = its GifState (u.b = the GifFrameLoader, q2.f_2) and
 * A = maxLoopCount. Glide itself hands out real GifDrawables, not this class.
 */
public final class b_2 {
    public final GifDrawable drawable;
    public final State u;
    public int A;

    public b_2(GifDrawable drawable, f_2 frameLoader) {
        this.drawable = drawable;
        this.u = new State(frameLoader);
    }

    /** GifDrawable.GifState: b = frameLoader. */
    public static final class State {
        public final Object b;

        State(Object frameLoader) {
            this.b = frameLoader;
        }
    }
}
