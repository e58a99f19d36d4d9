package lists

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile

object ArchiveLists {
    /**
     * The whole list from an archived window: [files] at [start]..[end], every other position of
     * the [fileCount] a placeholder to be loaded later.
     */
    @JvmStatic
    fun restore(start: Int, end: Int, fileCount: Int, files: List<SynoRioFile>): List<SynoRioFile> {
        val list = ArrayList<SynoRioFile>(fileCount)
        for (i in 0 until fileCount) {
            val inWindow = i in start..end && i - start < files.size
            list.add(if (inWindow) files[i - start] else SynoRioFile(""))
        }
        return list
    }
}
