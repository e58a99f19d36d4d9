package app.category

import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import app.cloud.api.CloudApi
import app.cloud.api.ParameterizedCloudLoader
import app.cloud.client.ApiCaller
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Account
import server.CloudServer

/**
 * Create, rename and delete a label through the calls the label screens make (CategoryManager for
 * create, CloudRequests.renameCategory and the DELETE tags call of the label presenter), against
 * the server replacement; a taken name answers MPRS1441E, which CategoryManager reports as
 * LABEL_ALREADY_EXISTS and leaves the list as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LabelCrudTest {
    companion object {
        private lateinit var account: Account

        @BeforeClass @JvmStatic
        fun startServer() {
            val server = app.account.TestCloud.server
            System.setProperty("mypocket.api.base", server.baseUrl())
            account = server.addAccount("label01", "secret1", "label01@mail.example")
            app.api.ApiCaller.clear()
            app.api.ApiCaller.storeCredentials("label01", "secret1", "1")
        }
    }

    @Test
    fun createDuplicateRenameDelete() = runBlocking {
        val manager = CategoryManager(6, emptyList())
        val created = manager.createCategory("旅行")
        assertEquals(CategoryStatus.OK, created.status)
        val tagId = created.data!!.tagId
        assertEquals("旅行", account.label(tagId).name)
        assertEquals(listOf("旅行"), manager.categories!!.filterNot { it.isDefaultTag }.map { it.tagName })

        val duplicate = manager.createCategory("旅行")
        assertEquals(CategoryStatus.LABEL_ALREADY_EXISTS, duplicate.status)
        assertEquals("MPRS1441E", duplicate.error)
        assertEquals(1, manager.categories!!.filterNot { it.isDefaultTag }.size)

        val (renamed, _, _) = ErrorResponseHandler().buildResult(CloudRequests.renameCategory(tagId, "家族"))
        assertEquals(ApiStatus.SUCCESS, renamed)
        assertEquals("家族", account.label(tagId).name)

        fun delete() = ErrorResponseHandler().buildResult(
            ApiCaller.instance.call(
                CloudApi.storageApi().deleteCategory(tagId, "Bearer ".plus(ApiCaller.accessToken), "AccessKey=\"YOUR_ACCESS_KEY\""),
                ParameterizedCloudLoader(tagId, 1)
            ), true
        )
        assertEquals(ApiStatus.SUCCESS, delete().first)
        assertNull(account.label(tagId))
        // Already gone: the presenter ends the screen on this code so the list reloads.
        assertEquals("MPRS1067E", delete().second)
    }
}
