/*
 * Reads a view's styled attributes inside a block and always recycles the TypedArray, even when
 * the block throws.
 */
package com.selridex.designsystem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

object TypedArrayHelper {

    /** Reads a view's styled attributes in [block] and recycles the array afterwards. */
    inline fun useStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        styleable: IntArray,
        block: TypedArray.() -> Unit,
    ) {
        // No default style attribute or resource is passed, so only attrs and the theme supply
        // values.
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            array.block()
        } finally {
            array.recycle()
        }
    }
}
