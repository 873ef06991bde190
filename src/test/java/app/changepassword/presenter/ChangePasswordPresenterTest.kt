/*
 * Drives the change-password presenter with reflective proxies for the account service and the
 * view, so every call is seen only by its method name and arguments. change() runs one submission:
 * the fake service keeps the first three arguments it is given and at once invokes the fourth, a
 * result callback, with the canned reply. The fake view records each method name it receives,
 * followed by any list argument. The `sent` and `shown` lists are never cleared, so calling
 * change() twice in one test concatenates both runs.
 */
package app.changepassword.presenter

import account.AccountService
import android.app.Application
import android.util.Base64
import app.myaccount.injection.Result
import com.selridex.net.models.ChangePasswordResponse
import com.selridex.net.models.ErrorDetails
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.util.zip.GZIPInputStream

// Changing the password: both passwords travel gzip-compressed and Base64-encoded; a signed-out
// answer asks to sign in again, other server codes are shown as they came.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordPresenterTest {
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<Any?>()

    /**
     * The proxy returns null for every method, so it only suits methods that return nothing or a
     * nullable value. A null argument array, which a no-argument method produces, becomes an empty
     * one so that answer can index it.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()); null } as T

    @Suppress("UNCHECKED_CAST")
    private fun change(reply: Result<ChangePasswordResponse>) {
        val dao = fake<AccountService> { name, args ->
            if (name == "updateSecurityDetails") {
                // Only the first three arguments are kept: the two encoded passwords and the
                // confirmation. The callback runs synchronously, so all view calls have happened
                // by the time change() returns.
                sent.addAll(args.take(3))
                (args[3] as (Result<ChangePasswordResponse>) -> Unit)(reply)
            }
        }
        val presenter = ChangePasswordPresenter(dao)
        // A list argument, such as error codes, is appended through its toString, giving entries
        // like showErrorCodes[CURRENT_PASSWORD_EMPTY]. Other calls append an empty string, so only
        // the name remains.
        presenter.setView(fake<ChangePasswordView> { name, args -> shown += name + ((args.firstOrNull() as? List<*>) ?: "") })
        presenter.submitPasswordChange("old secret", "new secret", "new secret")
    }

    /**
     * Reverses the encoding: Base64 decoding without line wrapping, then gunzip, then read as
     * UTF-8 text.
     */
    private fun unzip(value: Any?) =
        GZIPInputStream(ByteArrayInputStream(Base64.decode(value as String, Base64.NO_WRAP))).reader().readText()

    @Test
    fun theChangeSendsBothPasswordsCompressedAndShowsTheAnswer() {
        change(Result.Success(ChangePasswordResponse("", ErrorDetails("", "", 200, "", ""), "changed", 200, true)))
        assertEquals(listOf("old secret", "new secret"), sent.take(2).map(::unzip))
        // The third argument, the repeated new password, is passed as plain text, not encoded.
        assertEquals("new secret", sent[2])
        // showRetry comes before hideLoading on success as well, so this order holds around every
        // reply.
        assertEquals(listOf("showRetry", "hideLoading", "showResponse"), shown)
    }

    @Test
    fun aSignedOutAnswerAsksToSignInAndOtherCodesAreShown() {
        // A USER_NOT_LOGGED_IN code ends in showException rather than in showErrorCodes.
        change(Result.Failure(FGErrorCodeException(listOf(FGErrorCode.USER_NOT_LOGGED_IN))))
        change(Result.Failure(FGErrorCodeException(listOf(FGErrorCode.CURRENT_PASSWORD_EMPTY))))
        assertEquals(listOf("showRetry", "hideLoading", "showException", "showRetry", "hideLoading", "showErrorCodes[CURRENT_PASSWORD_EMPTY]"), shown)
    }
}
