/*
 * Binds an upgrade offer row. It builds a title from the target fare class and a label from which
 * legs can be upgraded, and picks an arrow icon by class. It shows the payable price in bold after
 * a "from" prefix. On tap it passes every fare and service field to showUpgradeOptions. In the
 * label choice, currentFare stands for the outward leg and upgradeFare for the return leg.
 */
package app.ticketdetails.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.UpgradeAvailableListBinding
import com.firstgreatwestern.R
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.provider.model.FareClassType

class UpgradeViewHolder(
    private val binding: UpgradeAvailableListBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.SelvoDorViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.SelvoDorViewData) {
        val item = binding.upgradeAvailableItem
        val context = item.context
        val title = getUpgradeTitle(data.fareClass, context)
        // Both fares upgradable gives the label with no leg named; only currentFare gives the
        // outward wording, only upgradeFare the return-trip wording, and neither gives a null
        // label. Example: a FIRST_CLASS offer with upgradeFare a NonUpgradableFare gets the
        // first-class leg label filled with the outward string.
        val label = when {
            data.currentFare !is NonUpgradableFare && data.upgradeFare !is NonUpgradableFare -> getUpgradeLabel(data.fareClass, null, context)
            data.currentFare !is NonUpgradableFare -> getUpgradeLabel(data.fareClass, context.getString(R.string.outward), context)
            data.upgradeFare !is NonUpgradableFare -> getUpgradeLabel(data.fareClass, context.getString(R.string.return_trip), context)
            else -> null
        }
        // FIRST_CLASS gets its own arrow; standard premium, any other class and null all share the
        // second drawable.
        val upgradeArrowDrawableId = when (data.fareClass) {
            FareClassType.FIRST_CLASS -> R.drawable.ic_first_class_cta
            else -> R.drawable.ic_standard_premium_cta
        }
        item.setIconStart(ContextCompat.getDrawable(context, upgradeArrowDrawableId), true)
        item.setLabelText(label)
        item.setLine1Text(title)
        // The price is wrapped in b tags after the prefix string and the result is parsed as HTML,
        // so the price renders bold.
        item.setLine2Text(
            HtmlCompat.fromHtml(
                item.context.getString(R.string.from_text_label_no_color) +
                        " <b>${data.getPayablePrice()}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // The tap forwards the data unchanged; this holder does nothing else with the upgrade.
        item.setClickListener { onUpgradeClick(data, it) }
    }

    /**
     * A non-null requestedFareClass is the leg name put into the per-leg string; null selects the
     * whole-journey string. Any class other than FIRST_CLASS or STANDARD_PREMIUM, including null,
     * returns null.
     */
    private fun getUpgradeLabel(fareClassType: FareClassType?, requestedFareClass: String?, context: Context): String? {
        if (requestedFareClass != null) {
            return when (fareClassType) {
                FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_leg_to_first_class_label, requestedFareClass)
                FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_leg_to_standard_premium_label, requestedFareClass)
                else -> null
            }
        } else {
            return when (fareClassType) {
                FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_to_first_class_label)
                FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label)
                else -> null
            }
        }
    }

    /**
     * Classes other than FIRST_CLASS or STANDARD_PREMIUM give null, which bind passes straight to
     * setLine1Text.
     */
    private fun getUpgradeTitle(fareClassType: FareClassType?, context: Context): String? =
        when (fareClassType) {
            FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_to_first_class)
            FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_to_standard_premium)
            else -> null
        }

    private fun onUpgradeClick(data: TicketDetailsViewData.SelvoDorViewData, view: View) {
        listener.showUpgradeOptions(data.fareClass, data.ticketName, data.ticketType, data.currentFare, data.upgradeFare, data.outboundTicketService, data.returnTicketService)
    }
}
