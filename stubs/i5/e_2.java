package i5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class R8 merged under this obfuscated name: Media3's SynchronousMediaCodecAdapter
 * (u = codec, v/w = its input/output buffers) and recyclerview-selection's ResetManager (u = the
 * resettables, v/w = its two listeners, B = addResetHandler). Only the members the files use.
 */
public class e_2 {
    public Object u;
    public Object v;
    public Object w;

    public e_2() {
    }

    /** addResetHandler(resettable) */
    @SuppressWarnings("unchecked")
    public void B(Object resettable) {
        if (u == null) {
            u = new ArrayList<Object>();
        }
        ((List<Object>) u).add(resettable);
    }
}
