/*
 * Resolves a theme attribute to the resource id it refers to and ignores whether resolution
 * succeeded. An attribute holding a literal value such as an inline colour also yields 0.
 */
package themes

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

object ThemeUtils {

    /**
     * The resource id that the context's theme gives the attribute (0 when the theme lacks it).
     */
    @JvmStatic
    fun getResourceIdFromAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}
