package app.preview

import android.content.Context

/**
 * The preview presenter's steps under the name its Java state machines give their owner
 * (FileLoadContinuation, SelectContinuation, ToggleContinuation, SetupContinuation,
 * ClearContinuation, FetchContinuation, RefreshContinuation); [PreviewPresenter] is one, and each
 * step is that presenter's work.
 */
abstract class ClassifiedFiles {
    private val presenter get() = this as PreviewPresenter

    /** Loads the file's detail (S1) into the open detail dialog. */
    suspend fun loadFile(fileId: String?) {
        if (!fileId.isNullOrEmpty()) presenter.loadFileDetail(fileId)
    }

    /**
     * The pager moved to [fileId]: a detail of another file is dropped; answers whether the file
     * is cached (the menu icon follows it).
     */
    suspend fun select(fileId: String?): Boolean {
        if (presenter.fileDetail?.fileId != fileId) presenter.fileDetail = null
        return presenter.isCached()
    }

    companion object {
        /** The detail of [fileId], loaded unless it is the one already held (FetchContinuation). */
        @JvmStatic
        suspend fun fetch(self: ClassifiedFiles, fileId: String?) {
            if (fileId != null && self.presenter.fileDetail?.fileId != fileId) self.presenter.loadFileDetail(fileId)
        }

        /** The detail of [fileId] loaded again (RefreshContinuation). */
        @JvmStatic
        suspend fun refresh(self: ClassifiedFiles, fileId: String?) {
            self.presenter.fileDetail = null
            if (fileId != null) self.presenter.loadFileDetail(fileId)
        }

        /** The "cache" toggle of [fileId]. */
        @JvmStatic
        suspend fun toggle(self: ClassifiedFiles, fileId: String?) {
            if (fileId != null) self.presenter.toggleCache(fileId)
        }

        /** The download of the file at [index]. */
        @JvmStatic
        suspend fun prepare(self: ClassifiedFiles, context: Context?, index: Int?) {
            if (context != null && index != null) self.presenter.download(context, index)
        }

        /** Drops the per-file state: the loaded detail. */
        @JvmStatic
        suspend fun clearState(self: ClassifiedFiles, unused: Any?) {
            self.presenter.fileDetail = null
        }
    }
}
