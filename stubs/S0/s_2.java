package S0;

import androidx.media3.extractor.SeekMap;

/** Shim: androidx.media3.extractor.SeekMap.Unseekable(durationUs). */
public class s_2 extends SeekMap.Unseekable implements B_2 {
    public s_2(long durationUs) {
        super(durationUs);
    }
}
