// Stand-in for Media3's OkHttpDataSource (the okhttp extension is not served): opening fails with
// an IOException.
package okdatasource

import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import android.net.Uri
import app.account.RequestHeaders
import http.CallFactory
import java.io.IOException

/**
 * callFactory and headers go unread, whereas OkHttpDataSource makes its request through its call
 * factory.
 */
class CallDataSource(private val callFactory: CallFactory, private val headers: RequestHeaders) : BaseDataSource(true) {
    private var uri: Uri? = null
    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        throw IOException("OkHttp data source not available: " + dataSpec.uri)
    }
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = throw IOException("not open")
    override fun getUri(): Uri? = uri
    override fun close() { uri = null }
}
