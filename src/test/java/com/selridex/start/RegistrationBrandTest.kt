/*
 * Registers through the native registration form of the brand being built, checking its month and
 * year picker for the date of birth. The first test picks a year 30 below the picker's start and
 * the last month, then registers. It then logs in over the backend with WalletCustomer and expects
 * that month's last day as the stored birth date. The second saves the picker fragment's state,
 * shows a new instance from it and expects the same title.
 */
package com.selridex.start

import android.app.AlertDialog
import android.widget.NumberPicker
import android.widget.TextView
import app.dialog.MonthYearPickerDialogFragment
import app.registration.RegistrationFragment
import com.firstgreatwestern.R
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test

/** The brand whose scheme check is on (run in its build: -Dapp.flavour=avantiwestcoast) asks the native registration for a month and year of birth. */
class RegistrationBrandTest : BackendAppTest() {

    @Test
    fun theDateOfBirthFieldOpensTheMonthYearPickerAndTheChoiceIsRegistered() {
        val (account, form) = openRegistration()
        fillRegistration(form, "ann@example.org")
        form.findViewById<TextView>(R.id.dateOfBirthEditText).performClick()
        idle(300)
        val picker = account.shown<RegistrationFragment>().requireParentFragment().childFragmentManager
            .findFragmentByTag("MonthYearPickerDialog") as MonthYearPickerDialogFragment
        val dialog = picker.dialog as AlertDialog
        // The month picker's value is 0-based, so maxValue plus one gives the calendar month used
        // in the expected text and date.
        val year = dialog.findViewById<NumberPicker>(R.id.year_picker).run { value -= 30; value }
        val month = dialog.findViewById<NumberPicker>(R.id.month_picker).run { value = maxValue; value + 1 }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(300)
        assertEquals("$month/$year", form.findViewById<TextView>(R.id.dateOfBirthEditText).text.toString())
        idle(2100)
        form.findViewById<TextView>(R.id.registerButton).performClick()
        idle(1500)
        val customer = WalletCustomer()
        customer.token = customer.call("train/customer/login", mapOf("email" to "ann@example.org", "password" to "Secret!123"))["access-token"] as String
        // Worked through, a field reading 12/1995 must come back from the details call as
        // 1995-12-31, the last day of that month.
        assertEquals(YearMonth.of(year, month).atEndOfMonth().toString(), customer.call("train/customer/details", null, "GET")["date-of-birth"])
    }

    @Test
    fun theMonthYearPickerRestoredFromItsSavedStateKeepsItsTitle() {
        val (account, form) = openRegistration()
        form.findViewById<TextView>(R.id.dateOfBirthEditText).performClick()
        idle(300)
        val manager = account.shown<RegistrationFragment>().requireParentFragment().childFragmentManager
        val picker = manager.findFragmentByTag("MonthYearPickerDialog") as MonthYearPickerDialogFragment
        val title = picker.dialog!!.findViewById<TextView>(R.id.title_text).text.toString()
        // as after a rotation: a new instance from the saved state, without setTitleId
        val restored = MonthYearPickerDialogFragment().apply { setInitialSavedState(manager.saveFragmentInstanceState(picker)) }
        picker.dismiss()
        restored.show(manager, "MonthYearPickerDialog")
        idle(300)
        assertEquals(title, restored.dialog!!.findViewById<TextView>(R.id.title_text).text.toString())
    }
}
