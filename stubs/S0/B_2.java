package S0;

import androidx.media3.extractor.SeekMap;

/** Shim: androidx.media3.extractor.SeekMap. */
public interface B_2 extends SeekMap {
}
