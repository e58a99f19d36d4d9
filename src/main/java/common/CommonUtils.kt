package common

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import java.util.Locale

object CommonUtils {
    /** A byte count as text: "512 B", "1.5 KB", "52.4 MB", "1.2 GB". */
    @JvmStatic
    fun formatFileSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    /**
     * A saved page restored into a list of count entries: files fill positions start..end-1
     * (as many as there are), every other position is an empty placeholder to be loaded later.
     */
    @JvmStatic
    fun buildFileList(start: Int, end: Int, count: Int, files: List<SynoRioFile>): List<SynoRioFile> =
        List(count) { i -> if (i in start until end && i - start < files.size) files[i - start] else SynoRioFile(1, "", null) }
}
