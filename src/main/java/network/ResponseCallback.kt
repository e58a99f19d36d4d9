package network

import A8.C_2
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.backup.ContactFile
import app.sync.xml.ParsedData
import app.sync.xml.XmlDispatchHandler
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import selnevio.ContactsWriter
import selnevio.fetchFile
import selnevio.showCountMessage
import java.io.ByteArrayInputStream
import java.io.IOException
import javax.xml.parsers.SAXParserFactory

/**
 * Answer of a contacts backup download (kind 4): the XML is parsed, its contacts are written to
 * the device and the counts before and after are shown; a failed download or parse shows the
 * restore error. Either way the restore then goes on with the next pending file (none: it ends).
 */
class ResponseCallback(private val context: C_2, private val appContext: Context, private val file: ContactFile, private val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        failed()
    }

    override fun onResponse(call: Call, response: Response) {
        val activity = context.w as SelneVioActivity? ?: return
        val bytes = response.use { if (it.isSuccessful) it.body?.bytes() else null }
        val entries = try {
            val handler = XmlDispatchHandler(996368, null)
            SAXParserFactory.newInstance().newSAXParser().parse(ByteArrayInputStream(bytes ?: return failed()), handler)
            (handler.resolveResult() as ParsedData?)?.getList("entry") ?: emptyList<Any>()
        } catch (e: Exception) {
            return failed()
        }
        val before = ContactsWriter.count(appContext)
        try {
            ContactsWriter.write(appContext, entries)
        } catch (e: Exception) {
            return failed()
        }
        val after = ContactsWriter.count(appContext)
        activity.lifecycleScope.launch {
            showCountMessage(activity, activity.getString(R.string.contacts_account_device), before, after)
            fetchFile(context, appContext)
        }
    }

    private fun failed() {
        val activity = context.w as SelneVioActivity? ?: return
        activity.lifecycleScope.launch {
            activity.showRestoreError()
            fetchFile(context, appContext)
        }
    }
}
