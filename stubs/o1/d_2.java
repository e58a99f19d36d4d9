package o1;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

/**
 * Shim: androidx.media3.extractor.text.Subtitle. e = getNextEventTimeIndex, k = getEventTime,
 * u = getEventTimeCount, s = getCues.
 */
public interface d_2 extends Subtitle {
    int e(long timeUs);

    long k(int index);

    int u();

    @SuppressWarnings("rawtypes")
    List s(long timeUs);

    @Override
    default int getNextEventTimeIndex(long timeUs) {
        return e(timeUs);
    }

    @Override
    default long getEventTime(int index) {
        return k(index);
    }

    @Override
    default int getEventTimeCount() {
        return u();
    }

    @Override
    @SuppressWarnings("unchecked")
    default List<Cue> getCues(long timeUs) {
        return s(timeUs);
    }
}
