/*
 * Turns a theme attribute into the resource id behind it, using 0 as the not-found value.
 */
package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The resource id (a colour resource, for colour attributes) that the current theme gives [attr];
 * 0 when the theme does not set it.
 */
fun Context.resolveAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // The true flag follows attribute references to their final value before the resource id is
    // read.
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}
