/*
 * A URL span that keeps URLSpan's link drawing and click behaviour and draws its text in the
 * default bold typeface.
 */
package app.ticketdetails.viewholder

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

class BoldUrlSpan(url:String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
