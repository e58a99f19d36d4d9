package data

import app.cloud.api.MediaType
import app.synorio.RemoveIndicesCoroutine
import app.synorio.reloadFileList
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.CoroutineScope
import preview.DataSourceCallback
import search.SearchCondition
import synorio.SynoRioCache

/**
 * The files the preview pages through: the list's window first ([setFiles]), the other pages
 * loaded from the feed when the pager reaches them ([pageLoader]).
 */
class PreviewDataSource(scope: CoroutineScope, condition: SearchCondition) {
    /** One file of the pager: [fileName] is the file id the server knows it by. */
    class Item(val fileName: String, val fileType: MediaType?, val file: SynoRioFile)

    val pageLoader = SynoRioCache(scope, condition.source())

    var callback: DataSourceCallback? = null
        set(value) {
            field = value
            pageLoader.listener = value?.listener
        }

    suspend fun setFiles(files: List<SynoRioFile>) {
        if (files.isNotEmpty()) pageLoader.reloadFileList(files)
    }

    /** The file at [index], or null outside the list. Placeholders have an empty name. */
    fun getFile(index: Int): Item? {
        if (index < 0 || index >= count()) return null
        val file = pageLoader.getFile(index)
        val id = file.fileId ?: ""
        val type = if (id.isEmpty()) null else file.mediaType
        return Item(id, type, file)
    }

    fun files(): List<SynoRioFile> = pageLoader.getAllFiles()

    fun count(): Int = pageLoader.getCount()

    suspend fun delete(positions: IntArray) = RemoveIndicesCoroutine(pageLoader, positions)()
}
