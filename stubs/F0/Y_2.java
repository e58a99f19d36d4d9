package F0;

/**
 * Shim: androidx.media3.exoplayer.PlaybackInfo (package-private in media3), as the inlined release reads and
 * writes it: b = periodId, o = sleepingForOffload, p = bufferedPositionUs, q = totalBufferedDurationUs,
 * r = positionUs; a = copyWithEstimatedPosition, g = copyWithPlaybackState, b(...) = copyWithLoadingMediaPeriodId.
 * The real player keeps its own PlaybackInfo; this view is the one F0.B_2 exposes.
 */
public final class Y_2 {
    public Object b;
    public boolean o;
    public long p;
    public long q;
    public long r;
    public int state = 1;

    public Y_2 a() {
        return this;
    }

    public Y_2 g(int playbackState) {
        this.state = playbackState;
        return this;
    }

    public Y_2 b(Object loadingMediaPeriodId) {
        return this;
    }
}
