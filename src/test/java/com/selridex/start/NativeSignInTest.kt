/*
 * Drives the native sign-in and registration screens under Robolectric against the backend.
 * openSignInTabs walks from onboarding's last slide to the account container, openRegistration
 * switches that container's tab pager to the registration page, and fillRegistration fills its
 * form; the tests chain them in that order. Each test checks the result on screen (field errors,
 * started activities) and in app state (the base view model's auth token and the stored customer
 * id). Some tests also call the backend directly over OkHttp to create or check an account.
 */
package com.selridex.start

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.myaccount.injection.StringResourceIds
import app.registration.RegistrationFragment
import androidx.viewpager.widget.ViewPager
import app.ticketing.ApiConfig
import com.firstgreatwestern.R
import com.google.android.material.textfield.TextInputLayout
import com.selridex.app.App
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.onboarding.controller.OnboardingActivity
import login.LoginFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The native sign-in and registration tabs, opened by the onboarding's digital card slide for a signed-out user. */
fun openSignInTabs(): MyAccountContainerActivity {
    val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    val pager = onboarding.findViewById<ViewPager>(R.id.viewPager)
    // Selects the last slide: with four slides, count - 1 gives index 3. The action button clicked
    // below belongs to that slide.
    pager.currentItem = pager.adapter!!.count - 1
    idle(300)
    onboarding.findViewById<TextView>(R.id.actionButton).performClick()
    // Robolectric records the started intent instead of running it. The intent is checked here,
    // then used to build the container activity, so that activity gets the same extras.
    val started = shadowOf(onboarding).nextStartedActivity
    assertEquals(MyAccountContainerActivity::class.java.name, started.component!!.className)
    return Robolectric.buildActivity(MyAccountContainerActivity::class.java, started).setup().get().also { idle(300) }
}

/** The registration tab of the native sign-in tabs. */
fun openRegistration(): Pair<MyAccountContainerActivity, View> {
    val account = openSignInTabs()
    // The registration tab is index 1 of the pager that also holds the login fragment, so the
    // pager is reached through the login fragment's parent.
    account.shown<LoginFragment>().requireParentFragment().requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
    idle(1000)
    return account to account.shown<RegistrationFragment>().requireView()
}

/** Fills the registration form (title, names, e-mail, the password Secret!123, terms and preferences). */
fun fillRegistration(form: View, email: String) {
    // Writes straight into each field's TextView without the keyboard; the title field is set the
    // same way.
    fun text(id: Int, value: String) { form.findViewById<TextView>(id).text = value }
    text(R.id.countrySpinner, "Ms"); text(R.id.firstNameEditText, "Kim"); text(R.id.lastNameEditText, "Park")
    text(R.id.emailEditText, email); text(R.id.confirmEmailEditText, email)
    text(R.id.newPasswordEditText, "Secret!123"); text(R.id.confirmPasswordEditText, "Secret!123")
    form.findViewById<CheckBox>(R.id.checkBox).isChecked = true
    form.findViewById<View>(R.id.secondaryCheckManager).performClick()
}

class NativeSignInTest : BackendAppTest() {

    @Test
    fun signInWithAWrongThenTheRightPassword() {
        // Creates the account on the backend before the UI runs, so the later attempt with the
        // right password has an account to sign in to. close() releases the response whatever its
        // status.
        val body = """{"email":"lee@example.org","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register").post(body).build()).execute().close()
        val account = openSignInTabs()
        val login = account.shown<LoginFragment>().requireView()
        fun submit(password: String) {
            login.findViewById<TextView>(R.id.loginEmailInput).text = "lee@example.org"
            login.findViewById<TextView>(R.id.loginPasswordInput).text = password
            login.findViewById<TextView>(R.id.loginSubmitButton).performClick()
            // Runs at most 60 rounds and calls idle(50) only while the password field has no error
            // and there is no auth token. Once either appears, the remaining rounds do nothing.
            for (i in 0 until 60) if (login.findViewById<TextInputLayout>(R.id.loginPasswordLayout).error == null && !App.get().appComponent.baseViewModel().hasUserAuthToken()) idle(50)
        }
        submit("wrong1234")
        // A wrong password shows the generic login error on the password field and leaves the user
        // without a token.
        assertEquals(account.getString(R.string.login_generic_error), login.findViewById<TextInputLayout>(R.id.loginPasswordLayout).error.toString())
        assertEquals(false, App.get().appComponent.baseViewModel().hasUserAuthToken())
        submit("secret123")
        assertEquals(true, App.get().appComponent.baseViewModel().hasUserAuthToken())
    }

    @Test
    fun registerFromTheRegistrationTabAfterAnEmptyForm() {
        val (account, form) = openRegistration()
        // Submitting the empty form must stop at validation, with the first-name error shown.
        form.findViewById<TextView>(R.id.registerButton).performClick()
        idle(300)
        assertEquals(account.getString(StringResourceIds.registerErrorFirstNameRequired), form.findViewById<TextInputLayout>(R.id.firstNameInputLayout).error.toString())
        fillRegistration(form, "kim@example.org")
        // the date of birth (month and year) is asked for only in the brand whose scheme check is on
        assertEquals(View.GONE, form.findViewById<View>(R.id.dateOfBirthInputLayout).visibility)
        idle(2100)
        form.findViewById<TextView>(R.id.registerButton).performClick()
        idle(1500)
        // the registration signs the new customer in, with the customer id of the details, and goes on to add a railcard (the slide's action)
        assertEquals(true, App.get().appComponent.baseViewModel().hasUserAuthToken())
        // The !! fails the test if registration saved no customer id.
        assertTrue(App.get().appComponent.secureStorageManager().getCustomerId()!!.startsWith("CK"))
        assertEquals(AddGarvoRiaViewssActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
        // the new customer signs in with the password chosen
        val body = """{"email":"kim@example.org","password":"Secret!123"}""".toRequestBody("application/json".toMediaType())
        // use closes the response after the status check. A 200 shows that the backend stored the
        // password typed into the form.
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/login").post(body).build()).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun anInternationalMobileNumberHasOnlyItsPrefixRewritten() {
        val mobile = openRegistration().second.findViewById<TextView>(R.id.mobileNumberEditText)
        // Only the leading 00 is rewritten: 00447700900100 becomes +447700900100, and the other
        // digits stay as they are.
        mobile.text = "00447700900100"
        assertEquals("+447700900100", mobile.text.toString())
    }
}
