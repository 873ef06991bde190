/*
 * Fills an IconHeadlineTextView with the Itso ticket status header and body, and gives the
 * SECONDARY header style a title colour taken from a colour resource under the current theme.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsItem
import app.ui.base.BaseViewHolder
import app.ui.binding2.IconHeadlineBinding2
import tracking.EventTracker.safeLet
import com.firstgreatwestern.R
import com.selridex.designcomponents.text.IconHeadlineTextView

class IconHeadlineViewHolder(
    private val binding: IconHeadlineBinding2
) : BaseViewHolder<TicketDetailsItem.ItsoTicketStatusData>(binding.root) {

    override fun bind(data: TicketDetailsItem.ItsoTicketStatusData) {
        with(binding.headlineTextView) {
            // Shown only when style, header and body are all present
            val isShown = safeLet(data.headerStyle, data.headerText, data.bodyText) { style, title, body ->
                setHeaderStyle(style)
                // Only SECONDARY gets a colour here; other styles leave the header colour as
                // setHeaderStyle left it.
                if (style == IconHeadlineTextView.HeaderStyle.SECONDARY) {
                    setHeaderColor(resources.getColor(R.color.ticket_detail_itso_title_color, context.theme))
                }
                setHeaderText(title)
                setBodyText(body)
                // The true result marks the view as shown; a null from safeLet falls back to false
                // below and hides the view with GONE, so it takes no space.
                true
            }
            visibility = if (isShown ?: false) View.VISIBLE else View.GONE
        }
    }
}
