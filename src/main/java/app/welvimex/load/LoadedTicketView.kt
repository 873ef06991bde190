/*
 * A FrameLayout that inflates its layout into itself and exposes the binding; hide takes it out of
 * view.
 */
package app.welvimex.load

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LoadedTicketBinding

/** The "ticket loaded onto your smartcard" panel of the load sheet, with its button on. */
class LoadedTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LoadedTicketBinding = LoadedTicketBinding.inflate(LayoutInflater.from(context), this)

    /** Takes the panel off the screen. */
    fun hide() {
        // GONE, unlike INVISIBLE, also frees the panel's space in the parent layout.
        visibility = GONE
    }
}
