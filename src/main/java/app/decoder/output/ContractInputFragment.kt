/*
 * Resolves the movie's playable URL and starts the page's player with it. A URL already kept on
 * the presenter is reused. Otherwise a single request runs on the I/O dispatcher, with progress
 * shown around it, and a good answer is stored on the presenter so later runs skip the request.
 */
package app.decoder.output

import S8.Q_2
import androidx.media3.common.MediaItem
import app.api.ApiCaller
import java.io.IOException
import jp.co.ralsanor.mypocket.cloud.entities.response.DownloadUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The movie page's play step, launched by initializePlayer: asks once for the movie's playable URL
 * (download/file mode 2, built by LoadFileInfoContinuation) and hands it to the page's player.
 * A failed request shows the player error text.
 */
class ContractInputFragment(
    private val fragment: MoviePreviewFragment,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = fragment.presenter ?: return
        var url = presenter.movieUrl as String?
        if (url == null) {
            val fileId = fragment.fileId ?: return
            fragment.showProgress(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    // The built value is either a call still to be run, which goes through
                    // ApiCaller.execute, or already a response; an IOException becomes null, which
                    // leads to the error message below.
                    val built = LoadFileInfoContinuation(presenter, fileId, null).r(T7.i_2.a)
                    @Suppress("UNCHECKED_CAST")
                    if (built is S8.e_2<*>) ApiCaller.execute(built as S8.e_2<Any?>, null) else built as Q_2<*>?
                } catch (e: IOException) {
                    null
                }
            }
            fragment.showProgress(false)
            url = (response?.b as? DownloadUrl)?.downloadUrl
            if (url == null) {
                fragment.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.error_unexpected_player)
                return
            }
            presenter.movieUrl = url
        }
        val player = fragment.player ?: return
        player.setMediaItem(MediaItem.fromUri(url))
        // A negative window skips the seek; otherwise a negative saved position, such as -1, is
        // clamped to 0.
        if (fragment.window >= 0) player.seekTo(fragment.window, maxOf(fragment.playbackPosition, 0L))
        player.playWhenReady = fragment.autoPlay
        player.prepare()
    }
}
