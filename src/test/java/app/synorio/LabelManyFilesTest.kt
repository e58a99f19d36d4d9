package app.synorio

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Account
import server.CloudServer
import server.Label
import server.Node

/**
 * A label put on many files at once (CloudFileRepository.classifyFiles, as the picker and the
 * label screens call it): the files are edited a few at a time, and an answer that the login no
 * longer holds stops the rest and comes back as the result's error code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LabelManyFilesTest {
    companion object {
        private lateinit var server: CloudServer
        private lateinit var account: Account
        private lateinit var files: List<Node>
        private lateinit var label: Label

        @BeforeClass @JvmStatic
        fun startServer() {
            server = app.account.TestCloud.server
            System.setProperty("mypocket.api.base", server.baseUrl())
            account = server.addAccount("labelmany01", "secret1", "labelmany01@mail.example")
            files = (1..8).map { server.addFile(account, server.filesFolder(account), "f$it.jpg", byteArrayOf(it.toByte()), "2024-05-0${it}T10:00:00+09:00") }
            label = server.addLabel(account, "旅行")
            app.api.ApiCaller.clear()
            app.api.ApiCaller.storeCredentials("labelmany01", "secret1", "1")
        }
    }

    @Test
    fun authFailureStopsTheBatchAndIsReported() = runBlocking {
        val ids = files.map { it.id }.toSet()
        // First the login works: every file takes the label.
        val ok = CloudFileRepository().classifyFiles(ids, label.id, LabelAction.ATTACH)
        assertEquals(ids, ok.successWebIds)
        // The password was changed elsewhere: the token expires and the login is refused.
        account.password = "changed1"
        server.expireTokens(account)
        val r = CloudFileRepository().classifyFiles(ids, label.id, LabelAction.DETACH)
        assertTrue("error code: ${r.detailErrorCode}", !r.detailErrorCode.isNullOrBlank())
        assertTrue("tried: ${r.failWebIds.size + r.skipWebIds.size}", r.failWebIds.size + r.skipWebIds.size < ids.size)
        assertTrue(r.successWebIds.isEmpty())
    }
}
