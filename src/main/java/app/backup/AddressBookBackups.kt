/*
 * Finds address-book backup files in a cloud folder and parses their file names into ContactFile
 * records. listAddressBookBackups resolves the folder path through client, then findFolder fetches
 * the listing on the IO dispatcher and maps the response to a status and message, and parseFile
 * keeps only names that fit a fixed pattern. Each public call returns a Triple of data or null,
 * status and message.
 */
package app.backup

import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import app.core.IoDispatcher
import com.google.android.gms.internal.measurement.J1_2
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddressBookBackups {
    private val ioDispatcher = IoDispatcher
    private val api = CloudRequests(14)
    private val client = J1_2(1)
    private val tag = AddressBookBackups::class.java.simpleName
    private val folderFetcher = ErrorResponseHandler()

    /**
     * A null response yields null data, with status and message taken only from
     * buildResultWithDefaults.
     */
    suspend fun findFolder(path: String): Triple<SearchFolderListData?, ApiStatus, String> {
        val response = withContext(Dispatchers.IO) { api.fetchFolder(path) }
        val handled = folderFetcher.buildResultWithDefaults(response)
        return Triple(response?.body, handled.first, handled.second)
    }

    suspend fun listAddressBookBackups(): Triple<List<ContactFile>?, ApiStatus, String> {
        val pathResult = client.u("アドレス帳バックアップ")
        val path = pathResult.first
        // If the path lookup fails, its status and message are returned unchanged and no folder
        // request is made.
        if (path == null) {
            return Triple(null, pathResult.second, pathResult.third)
        }

        val folderResult = findFolder(path)
        // A missing body or file list returns null, while an empty list further down means the
        // folder was read but no name parsed.
        val files = folderResult.first?.files ?: return Triple(null, folderResult.second, folderResult.third)

        val parsed = mutableListOf<ContactFile>()
        for (file in files) {
            parseFile(file.fileId, file.fileName)?.let { parsed.add(it) }
        }
        return Triple(parsed, folderResult.second, folderResult.third)
    }

    // Expects names like アドレス帳_<label parts>_<yyyyMMddHHmm>_<count>.xml
    private fun parseFile(fileId: String, fileName: String): ContactFile? {
        var current = fileName
        if (!current.endsWith(".xml")) {
            return null
        }
        // Removes repeated suffixes, so a.xml.xml becomes a.
        while (current.endsWith(".xml")) {
            current = current.replace(Regex("\\.xml$"), "")
        }

        val parts = current.split("_")
        if (parts.size < 4) {
            return null
        }

        // NFC makes composed and decomposed spellings of the prefix compare equal.
        val prefix = Normalizer.normalize(parts[0], Normalizer.Form.NFC)
        if (prefix != "アドレス帳") {
            return null
        }

        var timestamp: Date? = null
        var timestampIndex = -1
        // Starting at index 2 keeps at least one label part before the timestamp, and the first
        // 12-character part that parses wins.
        for (i in 2 until parts.size) {
            if (parts[i].length != 12) {
                continue
            }
            timestamp = try {
                SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN).parse(parts[i])
            } catch (e: ParseException) {
                null
            }
            if (timestamp != null) {
                // For アドレス帳_a_b_<stamp>_25 the stamp is at i=3, so timestampIndex=2, the keyword
                // is a_b, and the count read at index 4 is 25.
                timestampIndex = i - 1
                break
            }
        }

        val dateValue = timestamp ?: return null
        val keyword = (1..timestampIndex).joinToString("_") { parts[it] }
        if (keyword.isEmpty()) {
            return null
        }

        val countIndex = timestampIndex + 2
        val count = try {
            parts.getOrNull(countIndex)?.toInt()
        } catch (e: NumberFormatException) {
            null
        }
        // A missing, non-numeric or zero count rejects the file.
        if (count == 0 || count == null) {
            return null
        }

        return ContactFile(fileId, keyword, dateValue, count)
    }
}
