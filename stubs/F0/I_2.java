package F0;

import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Shim: androidx.media3.exoplayer.ExoPlayerImplInternal (package-private in media3), as the release inlined in
 * MoviePreviewFragment drives it: S = released, D = the playback looper (the real one), B = the handler on it,
 * O = release timeout (ms), g0 = waitUninterruptibly(condition, timeout). g0 is where the real player is
 * released: ExoPlayer.release() sends the internal release and waits for it with its own timeout.
 */
public final class I_2 {
    public final ExoPlayer player;
    public boolean S;
    public final Looper D;
    public final A0.C_2 B;
    public final long O = 500L;

    public I_2(ExoPlayer player) {
        this.player = player;
        this.D = player.getPlaybackLooper();
        this.B = new A0.C_2(D);
    }

    public void g0(C_2 condition, long timeoutMs) {
        player.release();
        S = true;
    }
}
