/*
 * Records a file's thumbnail state in the holder's model on Dispatchers.IO, then, back on the
 * caller's context, loads that file's thumbnail into the given image view.
 */
package backup2

import android.widget.ImageView
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThumbnailHolder.loadThumbnail(
    movie: SynoRioFile,
    imageView: ImageView,
) {
    val data = movie
    withContext(Dispatchers.IO) {
        model.setMovieThumbnailState(data)
    }
    getThumbnail(movie).into(imageView)
}
