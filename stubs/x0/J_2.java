package x0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Shim: androidx.media3.common.Player.Listener; B = onPlayerError. ExoPlayer reports its errors as
 * ExoPlaybackException, which is the type the file's override takes.
 */
public interface J_2 extends Player.Listener {
    void B(ExoPlaybackException error);

    @Override
    default void onPlayerError(PlaybackException error) {
        B((ExoPlaybackException) error);
    }
}
