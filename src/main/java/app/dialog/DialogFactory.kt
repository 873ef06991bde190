/*
 * Supplies AlertDialog builders from companion functions: createBuilder themes the caller's
 * context, by default with the app's alert dialog style, while create passes the theme id straight
 * to the builder.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.firstgreatwestern.R.style as ThemeIds

class DialogFactory {

    companion object {
        fun createBuilder(
            context: Context,
            @StyleRes themeId: Int = ThemeIds.alertDialogTheme,
        ): AlertDialog.Builder {
            // The builder then takes its styling from this wrapped context rather than from a
            // theme argument.
            val themedContext = ContextThemeWrapper(context, themeId)
            return AlertDialog.Builder(themedContext)
        }

        /** A builder on the given theme; 0 takes the context's default alert dialog theme. */
        fun create(context: Context, @StyleRes themeId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeId)
    }
}
