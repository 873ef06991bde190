/*
 * Builds the button in a context carrying the app theme, disables it, then switches it to the
 * outlined face. The primary inner button must then be gone and the outlined one shown and still
 * disabled. Re-enabling must reach the outlined face. A listener set on the outer button before
 * the switch must receive a click performed on the inner one.
 */
package com.selridex.designcomponents.buttons

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.firstgreatwestern.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The design system's button shows one face at a time, and a disabled button stays disabled when its face changes.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrimaryButtonTest {
    @Test
    fun anOutlinedButtonKeepsTheDisabledStateAndTheClick() {
        val button = PrimaryButton(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))
        var clicks = 0
        button.setOnClickListener { clicks++ }
        button.setButtonEnabled(false)
        button.setButtonType(PrimaryButton.ButtonType.OUTLINED)
        assertEquals(View.GONE, button.buttonPrimary.visibility)
        assertEquals(View.VISIBLE, button.buttonOutlined.visibility)
        assertFalse(button.buttonOutlined.isEnabled)
        button.setButtonEnabled(true)
        // performClick returns true only when a click listener is attached, so this also proves
        // the listener moved to the outlined face.
        assertTrue(button.buttonOutlined.performClick())
        assertEquals(1, clicks)
    }
}
