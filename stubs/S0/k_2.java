package S0;

import androidx.media3.extractor.ExtractorInput;

/** Shim: androidx.media3.extractor.ExtractorInput. */
public interface k_2 extends ExtractorInput {
}
