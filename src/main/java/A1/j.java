package A1;

import android.view.View;

import app.decoder.output.MoviePreviewFragment;

/** The movie page's play button (kind 5, the only kind built): starts the player. */
public final class j implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((MoviePreviewFragment) this.target).initializePlayer();
    }
}
