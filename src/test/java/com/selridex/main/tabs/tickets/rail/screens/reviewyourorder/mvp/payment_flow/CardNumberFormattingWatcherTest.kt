/*
 * Checks that the card number watcher regroups digits both when a whole string is set and when one
 * digit is appended. The field is built on a themed context so its resources resolve.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.firstgreatwestern.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The card number field of the payment screen groups digits in fours as they are typed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNumberFormattingWatcherTest {
    @Test
    fun digitsAreRegroupedInFoursWithTheCursorAtTheEnd() {
        val field = EditText(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))
        field.addTextChangedListener(CardNumberFormattingWatcher(field))
        // The unevenly spaced input holds 12 digits and comes back as three groups of four.
        field.setText("4111 11111111")
        assertEquals("4111 1111 1111", field.text.toString())
        field.append("2")
        assertEquals("4111 1111 1111 2", field.text.toString())
        // The cursor stays at the end after regrouping, so for "4111 1111 1111 2" it sits at 16.
        assertEquals(field.text.length, field.selectionStart)
    }
}
