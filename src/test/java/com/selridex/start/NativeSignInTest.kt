package com.selridex.start

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ticketing.ApiConfig
import com.firstgreatwestern.R
import com.google.android.material.textfield.TextInputLayout
import com.selridex.app.App
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.onboarding.controller.OnboardingActivity
import login.LoginFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The native sign-in tabs, opened by the onboarding's digital card slide for a signed-out user. */
class NativeSignInTest : BackendAppTest() {

    @Test
    fun signInWithAWrongThenTheRightPassword() {
        val body = """{"email":"lee@example.org","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register").post(body).build()).execute().close()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = pager.adapter!!.count - 1
        idle(300)
        onboarding.findViewById<TextView>(R.id.actionButton).performClick()
        val started = shadowOf(onboarding).nextStartedActivity
        assertEquals(MyAccountContainerActivity::class.java.name, started.component!!.className)
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java, started).setup().get()
        idle(300)
        val login = account.shown<LoginFragment>().requireView()
        fun submit(password: String) {
            login.findViewById<TextView>(R.id.loginEmailInput).text = "lee@example.org"
            login.findViewById<TextView>(R.id.loginPasswordInput).text = password
            login.findViewById<TextView>(R.id.loginSubmitButton).performClick()
            for (i in 0 until 60) if (login.findViewById<TextInputLayout>(R.id.loginPasswordLayout).error == null && !App.get().appComponent.baseViewModel().hasUserAuthToken()) idle(50)
        }
        submit("wrong1234")
        assertEquals(account.getString(R.string.login_generic_error), login.findViewById<TextInputLayout>(R.id.loginPasswordLayout).error.toString())
        assertEquals(false, App.get().appComponent.baseViewModel().hasUserAuthToken())
        submit("secret123")
        assertEquals(true, App.get().appComponent.baseViewModel().hasUserAuthToken())
    }
}
