package ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.firstgreatwestern.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The railcard details forms go on only when every field holds text.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewUtilsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App)

    private fun field(text: String) = EditText(context).apply { setText(text) }

    @Test
    fun aFormWithAnEmptyFieldIsNotFilled() {
        assertTrue(allFilled(field("Jane"), field(" ")))
        assertFalse(allFilled(field("Jane"), field("")))
    }
}
