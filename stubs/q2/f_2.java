package q2;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Shim: com.bumptech.glide.load.resource.gif.GifFrameLoader; a = its GifDecoder, a.l = the decoder's GifHeader,
 * a.l.l = the header's loop count (GifDecoder.getNetscapeLoopCount()).
 */
public final class f_2 {
    public final Decoder a;

    public f_2(GifDecoder decoder) {
        this.a = new Decoder(decoder);
    }

    public static final class Decoder {
        public final GifDecoder decoder;
        public final Header l;

        Decoder(GifDecoder decoder) {
            this.decoder = decoder;
            this.l = new Header(decoder.getNetscapeLoopCount());
        }
    }

    public static final class Header {
        public final int l;

        Header(int loopCount) {
            this.l = loopCount;
        }
    }
}
