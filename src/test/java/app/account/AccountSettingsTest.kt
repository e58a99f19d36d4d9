package app.account

import app.api.ApiCaller
import app.auth.ApiStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import securestore.SecureStore
import usersettings.UserSettingsView
import userstore.UserAccount

/**
 * The account settings presenter (AccountController kind 12) as the change screen drives it: a new
 * mail address, login ID and password go to the server (PUT user) and the screen is shown the
 * server's answer; the stored values follow a success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountSettingsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun seed() {
            TestCloud.server.addAccount("owner01", "secret1", "owner@mail.example")
            TestCloud.server.addAccount("other01", "secret2", "other@mail.example")
        }
    }

    private class Screen : UserSettingsView {
        val shown = ArrayList<Triple<ApiStatus, String?, String?>>()
        override suspend fun showResult(result: ApiStatus, message: String?, code: String?) {
            shown.add(Triple(result, message, code))
        }
    }

    @Test
    fun changesReachTheServer() = runBlocking {
        ApiCaller.storeCredentials("owner01", "secret1", "1")
        // A token left by an earlier test (another account) must not be used.
        ApiCaller.refreshToken(null)
        val screen = Screen()
        val presenter = AccountController(screen)

        presenter.updateMailAddress("new@mail.example")
        assertEquals(ApiStatus.SUCCESS, screen.shown.last().first)
        assertEquals("new@mail.example", SecureStore.mailAddress())

        presenter.updateMailAddress("other@mail.example")
        assertEquals(ApiStatus.SERVER, screen.shown.last().first)
        assertEquals("MPRS1236E", screen.shown.last().third)

        presenter.updateLoginId("owner02")
        assertEquals(ApiStatus.SUCCESS, screen.shown.last().first)
        assertEquals("owner02", UserAccount.loginId)

        presenter.updatePassword("secret9")
        assertEquals(ApiStatus.SUCCESS, screen.shown.last().first)
        // The new password logs in: a fresh token is taken with it.
        ApiCaller.storeCredentials("owner02", "secret9", "1")
        assertEquals(true, ApiCaller.refreshToken(null).a.c())
    }

    @Test
    fun changeWithoutAnswerShowsNetworkError() = runBlocking {
        TestCloud.server.addAccount("owner05", "secret5", "owner05@mail.example")
        ApiCaller.storeCredentials("owner05", "secret5", "1")
        ApiCaller.refreshToken(null)
        val screen = Screen()
        val token = ApiCaller.token
        // A header too large for the server: the connection closes without an answer (IOException).
        ApiCaller.storeToken(token + "x".repeat(600_000))
        try {
            AccountController(screen).updateMailAddress("owner06@mail.example")
        } finally {
            ApiCaller.storeToken(token)
        }
        assertEquals(ApiStatus.NETWORK, screen.shown.last().first)
    }
}
