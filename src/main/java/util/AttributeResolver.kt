package util

import android.content.Context
import androidx.annotation.AttrRes

/** Reads resource ids from the current theme's attributes. */
object AttributeResolver {

    /** The resource id that the theme gives [attr] (a colour resource for colour attributes). */
    @JvmStatic
    fun resolveAttr(context: Context, @AttrRes attr: Int): Int = context.resolveAttribute(attr)
}
