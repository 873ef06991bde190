/*
 * A FrameLayout whose layout is inflated into itself at construction; callers reach the child
 * views through the public binding.
 */
package app.welvimex.load

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LoadTicketDetailsBinding

/** The panel of the load sheet that stands for the ticket being loaded, with its date row. */
class LoadTicketDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight to this frame.
     */
    val binding: LoadTicketDetailsBinding = LoadTicketDetailsBinding.inflate(LayoutInflater.from(context), this)
}
