package data

import app.cloud.api.MediaType
import app.synorio.FaceSearchFlow
import app.synorio.SynoRioListFlow
import app.synorio.SynoRioListSource
import app.synorio.SynoRioListWorker
import app.synorio.TagSynoRioListWorker
import search.SearchCondition

/** All photos or all movies. */
class FileTypeCondition(private val type: MediaType) : SearchCondition {
    override fun source(): SynoRioListSource = SynoRioListWorker(type)
}

/** One label's files. */
class LabelPhotoCondition(private val labelId: String?) : SearchCondition {
    override fun source(): SynoRioListSource = TagSynoRioListWorker(labelId)
}

/** One face's files (the list's face screen). */
class LabelMovieCondition(private val faceId: String?) : SearchCondition {
    override fun source(): SynoRioListSource = FaceSearchFlow(faceId)
}

/** Photos or movies shot in one month (Tokyo time). */
class CalendarCondition(private val type: MediaType, private val year: Int, private val month: Int) : SearchCondition {
    override fun source(): SynoRioListSource = SynoRioListFlow(type, year, month)
}

/** The feed's page size. */
object PreviewPaging {
    @JvmField val PAGE_SIZE: Int = "200".toInt()
}
