package F0;

import android.media.AudioTrack;
import android.view.Surface;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

/**
 * Shim: androidx.media3.exoplayer.ExoPlayerImpl (package-private and final in media3), a Player forwarding to
 * the real ExoPlayer that the F0.m_2 builder builds. Members: R = getPlayWhenReady, K() =
 * getCurrentMediaItemIndex, e0 = setPlayWhenReady, H(playbackInfo) = current position (ms), n0 =
 * verifyApplicationThread and b0 = removeSurfaceCallbacks (the real player does both itself).
 * <p>
 * The fields are the components that the player's release(), inlined in MoviePreviewFragment.E(), walks:
 * h0 keepSessionIdAudioTrack, S audio-becoming-noisy manager, T audio focus manager, E internal player (whose
 * g0 releases the real player), F listener set, C playback-info update handler, M bandwidth meter, K analytics
 * collector, z0_3 playback info, B track selector, j0 owned surface, u0 current cue group. The real player is
 * built with the track selector, bandwidth meter and analytics collector held here.
 */
public final class B_2 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;

    public AudioTrack h0;
    public final Component S = new Component();
    public final d_2 T = new d_2();
    public final I_2 E;
    public final Listeners F = new Listeners();
    public final A0.C_2 C;
    public final P0.d_2 M;
    public final G0.d_2 K;
    public Y_2 z0_3 = new Y_2();
    public final TrackSelector B;
    public Surface j0;
    public CueGroup u0 = CueGroup.EMPTY_TIME_ZERO;

    public B_2(m_2 builder) {
        this(builder, new O0.p_2(builder.context), new P0.g_2(builder.context), new G0.d_2());
    }

    private B_2(m_2 builder, O0.p_2 trackSelector, P0.g_2 bandwidthMeter, G0.d_2 analyticsCollector) {
        this(builder.builder.setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter)
                .setAnalyticsCollector(analyticsCollector).build(), trackSelector, bandwidthMeter, analyticsCollector);
    }

    private B_2(ExoPlayer player, O0.p_2 trackSelector, P0.g_2 bandwidthMeter, G0.d_2 analyticsCollector) {
        super(player);
        this.exoPlayer = player;
        this.B = trackSelector;
        this.M = bandwidthMeter;
        this.K = analyticsCollector;
        this.E = new I_2(player);
        this.C = new A0.C_2(player.getApplicationLooper());
    }

    public boolean R() {
        return getPlayWhenReady();
    }

    public int K() {
        return getCurrentMediaItemIndex();
    }

    public void e0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public long H(Y_2 playbackInfo) {
        return getCurrentPosition();
    }

    public void n0() {
    }

    public void b0() {
    }

    /** The audio-becoming-noisy manager (c0 = disable); released by the real player. */
    public static final class Component {
        public void c0() {
        }
    }

    /**
     * The player's ListenerSet: e = sendEvent(flag, event), reached only when the internal release timed out,
     * which the real player then reports to its listeners itself; d = release, done by the real release().
     */
    public static final class Listeners {
        public void e(int eventFlag, Object event) {
        }

        public void d() {
        }
    }
}
