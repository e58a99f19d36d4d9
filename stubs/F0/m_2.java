package F0;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/** Shim: androidx.media3.exoplayer.ExoPlayer.Builder (final), holding the real builder; t = buildCalled. */
public final class m_2 {
    public final Context context;
    public final ExoPlayer.Builder builder;
    public boolean t;

    public m_2(Context context) {
        this.context = context;
        this.builder = new ExoPlayer.Builder(context);
    }
}
