package com.selridex.start

import app.ticketing.ApiConfig
import com.firstgreatwestern.R
import com.selridex.app.App
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign in and register on the backend's web pages, started from the More tab's account icon. */
class SignInTest : BackendAppTest() {

    @Test
    fun signingInOnTheBackendsPageStartsASession() {
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register")
            .post(FormBody.Builder().add("email", "ann@example.org").add("password", "secret123").build()).build()).execute().close()
        val web = openWebFlow(R.id.btnLogin)
        assertEquals(false, submit(web, mapOf("username" to "ann@example.org", "password" to "wrong-one")))
        assertTrue(submit(web, mapOf("username" to "ann@example.org", "password" to "secret123")))
        assertTrue(App.get().appComponent.baseViewModel().hasUserAuthToken())
    }

    @Test
    fun registeringOnTheBackendsPageCreatesTheCustomerAndSignsIn() {
        val web = openWebFlow(R.id.registerNow)
        assertEquals(false, submit(web, mapOf("email" to "not-an-address", "password" to "secret123")))
        assertTrue(submit(web, mapOf("firstname" to "Bo", "lastname" to "Lee", "email" to "bo@example.org", "password" to "secret123")))
        assertTrue(App.get().appComponent.baseViewModel().hasUserAuthToken())
        val again = OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/login")
            .post(FormBody.Builder().add("email", "bo@example.org").add("password", "secret123").build()).build()).execute()
        assertEquals(200, again.code)
    }

    @Test
    fun signingInKeepsTheAccountsCustomerKeyAndWritesNoSessionIdAsTheLastName() {
        assertTrue(submit(openWebFlow(R.id.registerNow), mapOf("firstname" to "Cy", "lastname" to "Ray", "email" to "cy@example.org", "password" to "secret123")))
        val storage = App.get().appComponent.secureStorageManager()
        for (i in 0 until 100) if (storage.customerId == null) idle(50)
        assertNotNull(storage.customerId)
        assertEquals(storage.customerId, storage.customerKey)
        assertNotEquals("null", App.get().appComponent.customerDetails().customerLastName)
    }
}
