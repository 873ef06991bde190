/*
 * Runs a block on styled attributes obtained for an AttributeSet, then recycles the TypedArray in
 * a finally, so a throwing block still releases it.
 */
package app.ui.styles

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

fun Context.withStyledAttributes(
    set: AttributeSet?,
    styleArray: IntArray,
    block: TypedArray.() -> Unit
) = obtainStyledAttributes(set, styleArray, 0, 0).useTypedArray(block)

fun TypedArray.useTypedArray(block: TypedArray.() -> Unit) = try {
    block()
} finally {
    recycle()
}
