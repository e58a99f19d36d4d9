package S0;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * Shim: interfaces R8 merged. androidx.media3.extractor.ExtractorOutput: q = track, f = endTracks, g = seekMap.
 * The ogg extractor's OggSeeker (package-private in media3, so not bridged): a = createSeekMap,
 * j = read(input), o = startSeek(targetGranule).
 */
public interface p_2 extends ExtractorOutput {
    G_2 q(int id, int type);

    void f();

    void g(B_2 seekMap);

    B_2 a();

    long j(k_2 input);

    void o(long targetGranule);

    @Override
    default TrackOutput track(int id, int type) {
        return q(id, type);
    }

    @Override
    default void endTracks() {
        f();
    }

    @Override
    default void seekMap(SeekMap seekMap) {
        g(seekMap instanceof B_2 ? (B_2) seekMap : new B_2() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                return seekMap.getSeekPoints(timeUs);
            }
        });
    }
}
