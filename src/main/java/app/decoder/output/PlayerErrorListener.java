/*
 * Turns player errors for a MoviePreviewFragment into user messages. Source errors (type 0) caused
 * by an unrecognized input format log an analytics event and show an unsupported-file message.
 * HTTP data source errors are dropped with no message. Every other error goes to E4.d_2.a().b and
 * shows a generic player error.
 */
package app.decoder.output;

import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import java.io.IOException;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import jp.co.ralsanor.mypocket.R;
import x0.J_2;

public final class PlayerErrorListener implements J_2 {

    public final MoviePreviewFragment fragment;

    public PlayerErrorListener(MoviePreviewFragment moviePreviewFragment) {
        this.fragment = moviePreviewFragment;
    }

    @Override
    public final void B(ExoPlaybackException exoPlaybackException) {
        f8.g_2.e("error", exoPlaybackException);
        MoviePreviewFragment moviePreviewFragment = this.fragment;
        int errorType = exoPlaybackException.type;
        if (errorType == 0) {
            A0.a.j(errorType == 0);
            Throwable cause = exoPlaybackException.getCause();
            // Throws NullPointerException if a type-0 error has no cause; the cause is then cast
            // to IOException.
            cause.getClass();
            IOException iOException = (IOException) cause;
            if (iOException instanceof UnrecognizedInputFormatException) {
                Analytics.INSTANCE.logEvent(AnalyticsEvent.ERROR_MOVIE_PLAYBACK);
                moviePreviewFragment.showMessage(R.string.not_support_file_type);
                return;
            } else if (iOException instanceof HttpDataSourceException) {
                return;
            }
        }
        E4.d_2.a().b(exoPlaybackException);
        moviePreviewFragment.showMessage(R.string.error_unexpected_player);
    }
}
