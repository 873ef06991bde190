/*
 * Wraps obtainStyledAttributes so that callers read a TypedArray inside a block and get the
 * block's result back. The Context extension holds the logic, and the other three functions only
 * forward to it. The withStyledAttributes variants return Unit.
 */
package styles

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/** Reads the view's styled attributes in [block] and recycles the array afterwards. */
inline fun <R> Context.getStyledAttributes(
    attributeSet: AttributeSet?,
    attrs: IntArray,
    block: TypedArray.() -> R,
): R {
    val typedArray = obtainStyledAttributes(attributeSet, attrs)
    // Because recycle runs in finally, the array goes back even when the block throws. The array
    // must not be kept or used after the block returns.
    try {
        return typedArray.block()
    } finally {
        typedArray.recycle()
    }
}

/**
 * This plain function and the Context extension compile to the same JVM signature, so JvmName
 * gives this one a distinct name; the same holds for withStyledAttributesOf.
 */
@JvmName("getStyledAttributesOf")
inline fun <R> getStyledAttributes(
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    block: TypedArray.() -> R,
): R = context.getStyledAttributes(attributeSet, attrs, block)

/** As [getStyledAttributes], handing the array to [block] as its argument. */
inline fun Context.withStyledAttributes(
    attributeSet: AttributeSet?,
    attrs: IntArray,
    block: (TypedArray) -> Unit,
) = getStyledAttributes(attributeSet, attrs) { block(this) }

@JvmName("withStyledAttributesOf")
inline fun withStyledAttributes(
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    block: TypedArray.() -> Unit,
) = context.getStyledAttributes(attributeSet, attrs, block)
