/*
 * Small view helpers: an Rx click stream for a view, and a tinted drawable that is ready to draw.
 */
package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** The view's clicks as a stream (RxBinding). */
fun View.clicks(): Observable<Any> = RxView.clicks(this)

/** The drawable tinted with the colour resource, sized to its own bounds for use in a span. */
fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
    // mutate() gives this drawable its own state, so the tint does not reach other drawables
    // loaded from the same resource; the !! throws if getDrawable returns null.
    val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!.mutate())
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
    // A drawable with empty bounds draws nothing, so its intrinsic size is set here.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return drawable
}
