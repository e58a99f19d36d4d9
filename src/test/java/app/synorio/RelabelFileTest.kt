/*
 * Signs a fresh account in with one file that already carries one label, and adds two more labels
 * to the account. It then calls editFile twice on the same repository. The first call asks for the
 * other two labels, and the file must end up with exactly those, so the call replaces the set
 * rather than adding to it. The returned data must list the same ids. The second call passes an
 * empty list and must leave the file with no labels.
 */
package app.synorio

import app.auth.ApiStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.CloudServer
import server.Label
import server.Node

/**
 * Relabelling one file as the relabel screen saves it (RelabelPresenter -> CloudFileRepository.editFile:
 * PUT files/{id} with X-TagIds, the whole chosen set): the server then holds exactly the chosen labels,
 * and an empty choice clears them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RelabelFileTest {
    companion object {
        private lateinit var file: Node
        private lateinit var travel: Label
        private lateinit var family: Label
        private lateinit var work: Label

        @BeforeClass @JvmStatic
        fun startServer() {
            val server = app.account.TestCloud.server
            System.setProperty("mypocket.api.base", server.baseUrl())
            val account = server.addAccount("relabel01", "secret1", "relabel01@mail.example")
            file = server.addFile(account, server.filesFolder(account), "a.jpg", byteArrayOf(1, 2, 3), "2024-05-01T10:20:30+09:00")
            // Passing the file attaches this label at the start, so a result still holding it
            // would show the edit added labels instead of replacing them.
            travel = server.addLabel(account, "旅行", file)
            family = server.addLabel(account, "家族")
            work = server.addLabel(account, "仕事")
            app.api.ApiCaller.clear()
            app.api.ApiCaller.storeCredentials("relabel01", "secret1", "1")
        }
    }

    @Test
    fun savedLabelsAreExactlyTheChosenOnes() = runBlocking {
        val repository = CloudFileRepository()
        val (status, _, data) = repository.editFile(file.id, listOf(family.id, work.id))
        assertEquals(ApiStatus.SUCCESS, status)
        assertEquals(setOf(family.id, work.id), file.tagIds)
        assertEquals(setOf(family.id, work.id), data!!.tagId.toSet())

        // Only the status is checked here; the server-side file must then hold an empty tag set.
        assertEquals(ApiStatus.SUCCESS, repository.editFile(file.id, emptyList()).first)
        assertEquals(emptySet<String>(), file.tagIds)
    }
}
