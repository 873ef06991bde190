/*
 * @JvmStatic lets Java call ViewUtils.allFilled and ViewUtils.openLink statically; both forward
 * straight to the top-level functions.
 */
package ui

import android.content.Context
import android.widget.EditText

/** The view helpers of ViewUtils.kt under the name their callers use. */
object ViewUtils {
    @JvmStatic
    fun allFilled(vararg fields: EditText): Boolean = ui.allFilled(*fields)

    @JvmStatic
    fun openLink(context: Context, url: String) = context.openLink(url)
}
