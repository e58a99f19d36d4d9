package app.cloud

import S8.Q_2
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData

/**
 * What the photo/movie grid's pager asks of its source: one page of the media feed (S7), by page
 * number from 1. [getFileList] is the same request under the name the first load uses. Null when
 * the request could not be sent.
 */
interface CloudApiContract {
    suspend fun loadPage(page: Int): Q_2<SynoRioFileListData>?

    suspend fun getFileList(page: Int): Q_2<SynoRioFileListData>? = loadPage(page)
}
