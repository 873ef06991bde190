package login

import android.os.Looper
import app.auth.CertificateFailureInterceptor
import app.ticketing.ApiConfig
import com.selridex.app.App
import com.selridex.start.BackendAppTest
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signing in on the login screen's presenter, as the app's component makes it, against the backend replacement. */
class LoginPresenterBackendTest : BackendAppTest() {
    private val shown = mutableListOf<String>()

    private fun register(email: String, password: String) {
        val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register").post(body).build()).execute().use {
            assertEquals(it.toString(), true, it.isSuccessful)
        }
    }

    private fun signIn(email: String?, password: String?) {
        val presenter = App.get().appComponent.loginPresenter()
        presenter.setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, m, _ ->
            synchronized(shown) { shown += m.name }; null
        } as LoginView)
        presenter.onLoginClicked(email, password)
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(shown) { shown.any { it != "showLoading" } && shown.last() != "showLoading" && shown.last() != "hideLoading" }) break
            Thread.sleep(25)
        }
    }

    @Test
    fun aRegisteredAccountSignsInGoesHomeAndKeepsItsSession() {
        register("ann@example.org", "secret123")
        assertEquals(false, App.get().appComponent.baseViewModel().hasUserAuthToken())
        signIn("ann@example.org", "secret123")
        assertEquals(shown.toString(), listOf("showLoading", "navigateToHome"), shown.filter { it != "hideLoading" })
        assertEquals(true, App.get().appComponent.baseViewModel().hasUserAuthToken())
    }

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndStaysOnTheScreen() {
        register("bob@example.org", "secret123")
        signIn("bob@example.org", "wrong1234")
        assertEquals(shown.toString(), listOf("showLoading", "hideLoading", "showGenericLoginError"), shown)
    }

    @Test
    fun aCallThroughTheCertificateFailureInterceptorGetsItsLocal401() {
        val client = OkHttpClient.Builder().addInterceptor(CertificateFailureInterceptor()).build()
        client.newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register").build()).execute().use {
            assertEquals(401, it.code)
            assertEquals("{\"error\":\"Certificate could not be validated.\"}", it.body!!.string())
        }
    }

    @Test
    fun aMalformedEmailAndAnEmptyPasswordAreRefusedBeforeAnyCall() {
        signIn("not-an-email", "")
        assertEquals(listOf("showEmailInvalidError", "showPasswordRequiredError"), shown)
    }
}
