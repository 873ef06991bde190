/*
 * Resolves theme attributes to colour ints and resource ids, and builds tinted drawables.
 * resolveColor holds the colour logic; resolveAttr and resolve are aliases of it, and
 * resolveAttribute forwards to the util extension of the same name.
 */
package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import util.resolveAttribute

/** Reads colours from the current theme's attributes. */
object AttributeResolver {

    /** The colour a theme attribute holds, whether it names a colour or a colour resource. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // When the theme lacks the attribute, the result is 0, which as a colour int is fully
        // transparent black.
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // With resolveRefs true, a nonzero resourceId means the attribute points at a colour
        // resource, which ContextCompat loads. Otherwise data holds the literal colour.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The colour resource that a theme attribute names (its callers read it with getColor or as a resource id). */
    @JvmStatic
    fun resolveAttribute(context: Context, @AttrRes attr: Int): Int = context.resolveAttribute(attr)

    @JvmStatic
    @ColorInt
    fun resolveAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    /** The drawable, tinted with the colour resource; null when the drawable does not exist. */
    @JvmStatic
    fun tintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).also {
                // The drawable was mutated before tinting, so the tint stays on this instance and
                // does not reach other users of the same drawable resource.
                DrawableCompat.setTint(it, ContextCompat.getColor(context, colorRes))
                // Bounds are set to the intrinsic size, so the drawable can be drawn without the
                // caller sizing it.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
        }
}
