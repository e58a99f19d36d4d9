package com.google.android.gms.internal.measurement

import android.view.View
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.ServiceConnector

/**
 * Classes merged under one name, picked by kind:
 * - view bindings holding two views `v` and `w` (kinds 22, 23, 26, a `(root, button, text)` form
 *   and the toolbar binding `l(root)`: v the title, w the Toolbar);
 * - kind 1, the cloud folder finder: `u(name)` resolves the folder ファイル/name to its id;
 * - kind 27, the completion listener of an in-app review request: the request leaves the
 *   connector's pending list.
 */
class J1_2 : OnCompleteListener<Any?> {
    @JvmField val kind: Int
    @JvmField var root: View? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, v: Any?, w: Any?, flag: Boolean) {
        this.kind = kind
        this.v = v
        this.w = w
    }

    constructor(root: View, v: Any?, w: Any?) {
        kind = 0
        this.root = root
        this.v = v
        this.w = w
    }

    /** Id of the folder named `name` found by its path ファイル/`name` (the root folder ファイル holds the app's folders), with the listing's status and message; a missing folder gives a null id with SERVER. */
    suspend fun u(name: String): Triple<String?, ApiStatus, String> {
        var id = ""
        var result = Triple<String?, ApiStatus, String>(null, ApiStatus.SERVER, "")
        for (part in listOf("\u30d5\u30a1\u30a4\u30eb", name)) {
            val response = withContext(Dispatchers.IO) { CloudRequests.searchFolder(id, "1", "", "200") }
            val (status, code, message) = ErrorResponseHandler().buildResultWithDefaults(response)
            if (status != ApiStatus.SUCCESS) return Triple(null, status, message)
            val data = response?.b as SearchFolderListData?
            val folder = data?.files?.firstOrNull { it.fileName == part } ?: return Triple(null, ApiStatus.SERVER, message)
            id = folder.fileId
            result = Triple(id, status, message)
        }
        return result
    }

    override fun onComplete(task: Task<Any?>) {
        val connector = v as ServiceConnector
        synchronized(connector.lock) {
            connector.pendingTasks.remove(w)
        }
    }

    companion object {
        /** The toolbar binding of a screen's root: v the title TextView, w the Toolbar. */
        @JvmStatic
        fun l(root: View): J1_2 = J1_2(25, root.findViewById<View>(R.id.title), root.findViewById<View>(R.id.toolbar), false)
    }
}
