package com.google.android.gms.internal.measurement

import S8.Q_2
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import app.synorio.AttachFileLabelSuspend
import java.io.IOException
import jp.co.ralsanor.mypocket.cloud.entities.response.GetFileResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cloud-file repository (the app's own class under a library package name): reads one backed-up
 * file's details (S4, GET rest/storage/v2/files/{id}?mode=0&reload=on). [v] is the request builder
 * the page bodies read; a client of another kind is replaced by a new CloudRequests.
 */
class D_2(client: Any?) {
    @JvmField val v: Any = client as? CloudRequests ?: CloudRequests()
    private val keyset = client as? ByteArray

    /** Tink's keyset reader role (readEncrypted, read by TaggedValue.fromProtoKeyset): the bytes given. */
    fun D(): ByteArray = keyset ?: throw IOException("no keyset given")

    /**
     * (details or null, status, error code). A thrown IOException counts as a network failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun q(fileId: String): Triple<GetFileResponseData?, ApiStatus, String> {
        val response = try {
            withContext(Dispatchers.IO) { AttachFileLabelSuspend(this@D_2, fileId, null).r(T7.i_2.a) }
                as Q_2<GetFileResponseData>?
        } catch (e: IOException) {
            null
        }
        val (status, code) = ErrorResponseHandler().handleResponse(response, false)
        return Triple(if (status == ApiStatus.SUCCESS) response?.b else null, status, code)
    }
}
