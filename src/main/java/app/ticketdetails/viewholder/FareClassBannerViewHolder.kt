/*
 * Shows an upgrade banner for a ticket whose fare class has a premium option, and passes the
 * ticket and fare details to the listener when it is tapped. bind first styles the banner for the
 * fare class, with its title, end icon and background. It then sets the parts every class shares:
 * a hidden subtitle, a "from" price line with the payable price in bold, and a click handler that
 * captures the bound data.
 */
package app.ticketdetails.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData.SelvoDorSummaryViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.SelvoDorBannerBinding
import com.firstgreatwestern.R
import com.selridex.app.provider.model.FareClassType

class FareClassBannerViewHolder(
    private val binding: SelvoDorBannerBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<SelvoDorSummaryViewData>(binding.root) {

    /**
     * The data is captured when the click listener is set in bind, so a tap reports the item this
     * row was last bound to.
     */
    private fun onBannerClicked(data: SelvoDorSummaryViewData, view: View) {
        listener.showUpgradeOptions(
            data.fareClass,
            data.ticketName,
            data.ticketType,
            data.currentFare,
            data.upgradeFare,
            data.outboundTicketService,
            data.returnTicketService
        )
    }

    override fun bind(data: SelvoDorSummaryViewData) {
        // Only STANDARD_PREMIUM and FIRST_CLASS set the title, end icon and background. Any other
        // fare class leaves those three untouched.
        when (data.fareClass) {
            FareClassType.STANDARD_PREMIUM -> {
                binding.banner.apply {
                    setTitleText(itemView.context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label))
                    setIconEnd(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_standard_premium
                        )
                    )
                    setBackgroundResource(R.drawable.bg_standard_premium_upgrade)
                }
            }
            FareClassType.FIRST_CLASS -> {
                binding.banner.apply {
                    setTitleText(itemView.context.getString(R.string.ticket_details_change_upgrade_to_first_class_label))
                    setIconEnd(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_first_class
                        )
                    )
                    setBackgroundResource(R.drawable.bg_first_class_upgrade)
                }
            }
            else -> {
            }
        }
        binding.banner.apply {
            setSubtitleVisible(false)
            // The text is parsed as HTML in legacy mode so the price inside <b> shows bold. With a
            // payable price of 12.50, the banner reads the "from" label followed by a bold 12.50.
            setActionText(
                HtmlCompat.fromHtml(
                    "${itemView.context.getString(R.string.from_text_label_no_color)} <b>${data.getPayablePrice()}</b>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            setOnClickListener { onBannerClicked(data, it) }
        }
    }
}
