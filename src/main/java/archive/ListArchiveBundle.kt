package archive

import android.os.Bundle
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile

/** One archived window of a file list in a Bundle (keys Position, List, Start, End, FileCount). */
class ListArchiveBundle(
    val position: Int,
    val list: List<SynoRioFile>?,
    val start: Int,
    val end: Int,
    val fileCount: Int,
) {
    companion object {
        /** The key prefix; null gives "". */
        @JvmStatic
        fun keyPrefix(prefix: String?): String = prefix ?: ""

        @JvmStatic
        fun read(bundle: Bundle, prefix: String?): ListArchiveBundle {
            val p = keyPrefix(prefix)
            @Suppress("DEPRECATION")
            val list = bundle.getParcelableArray(p + "List")?.map { it as SynoRioFile }
            return ListArchiveBundle(bundle.getInt(p + "Position"), list, bundle.getInt(p + "Start"),
                bundle.getInt(p + "End"), bundle.getInt(p + "FileCount"))
        }
    }
}
