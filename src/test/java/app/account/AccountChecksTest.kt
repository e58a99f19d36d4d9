/*
 * Tests AccountController's input checks under Robolectric. It covers the static login ID and user
 * ID checks, the same checks and the password match on an instance, and validateEmail, which needs
 * the shared server replacement seeded in the class setup.
 */
package app.account

import app.auth.ResultCode
import app.cloud.ApiTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login screen's field checks as LoginActivity calls them on AccountController (login ID,
 * password, confirmation), and the sign-up mail check against the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountChecksTest {
    companion object {
        @BeforeClass @JvmStatic
        fun seed() {
            // Seeds the mail address that validateEmail must then report as already in use.
            TestCloud.server.addAccount("taken01", "secret1", "taken@mail.example")
            app.api.ApiCaller.clear()
        }
    }

    @Test
    fun loginIdAndPasswordChecks() {
        assertEquals(ResultCode.NO_INPUT, AccountController.validateLoginId(""))
        // "ab" is too short, "ab!cd" fails on the "!", and "user.01@x" shows that dots and "@" are
        // accepted.
        assertEquals(ResultCode.INPUT_RANGE_OUT, AccountController.validateLoginId("ab"))
        assertEquals(ResultCode.CHAR_FORMAT, AccountController.validateLoginId("ab!cd"))
        assertEquals(ResultCode.OK, AccountController.validateLoginId("user.01@x"))

        assertEquals(ResultCode.NO_INPUT, AccountController.validateUserId("", 4))
        // With 4 as the second argument, "abc" (three characters) is out of range and a space is a
        // character error, while "pa#s~1" passes.
        assertEquals(ResultCode.INPUT_RANGE_OUT, AccountController.validateUserId("abc", 4))
        assertEquals(ResultCode.CHAR_FORMAT, AccountController.validateUserId("pass word", 4))
        assertEquals(ResultCode.OK, AccountController.validateUserId("pa#s~1", 4))

        // The Kotlin screens call the same checks on their validator instance.
        val validator = AccountController(15, false)
        assertEquals(ResultCode.CHAR_FORMAT, validator.validateLoginId("a b c"))
        assertEquals(ResultCode.PASSWORD_NOT_EQUAL, validator.validatePasswordMatch("secret1", "secret2"))
        assertEquals(ResultCode.OK, validator.validatePasswordMatch("secret1", "secret1"))
    }

    @Test
    fun mailCheckAsksTheServer() = runBlocking {
        val validator = AccountController(15, false)
        // A malformed address gives MAIL_FORMAT; the seeded address gives LOGIN_ID_EXIST, not a
        // mail-specific code.
        assertEquals(ResultCode.MAIL_FORMAT, validator.validateEmail("no-at-sign", ApiTask(15)))
        assertEquals(ResultCode.LOGIN_ID_EXIST, validator.validateEmail("taken@mail.example", ApiTask(15)))
        assertEquals(ResultCode.OK, validator.validateEmail("fresh@mail.example", ApiTask(15)))
    }
}
