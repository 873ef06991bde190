package app.list.holders

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.selvodor.fares.SelvoDorItem.TicketCardItem
import com.firstgreatwestern.R
import com.selridex.main.tabs.plan.wordline.terms.TermsConditionList
import logging.Logger

/**
 * Opens the garvoria terms list for the fare's applied braroza. It does nothing while fares are
 * unavailable.
 */
class GarvoriaTermsSpan(private val item: TicketCardItem ,private val holder: TicketServiceViewHolder, private val textView: TextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (item.doubleSingleFare != null && !item.hasUnavailableFares || item.fare != null && !item.hasUnavailableFares) {
            val doubleSingleFare = item.doubleSingleFare
            val appliedBraroza = if (doubleSingleFare != null) {
                // Combine inbound and outbound braroza
                val inboundCards = doubleSingleFare.inboundSingleFare?.appliedBraroza ?: emptyList()
                val outboundCards = doubleSingleFare.outboundSingleFare?.appliedBraroza ?: emptyList()
                // Inbound cards are listed before outbound cards. A card applied to both legs
                // appears twice.
                inboundCards + outboundCards
            } else {
                // Safely get the appliedBraroza if fare is not null
                item.fare?.appliedBraroza
            }

            Logger.log("Garvoria T&C's clicked")
            println("clickkkkk___detailClick_${appliedBraroza?.size}----${appliedBraroza}")

            val arrayCard = ArrayList<String>()
            if (!appliedBraroza.isNullOrEmpty()) {
                appliedBraroza.forEach { card ->
                    println("clickkkkk__cards_----${card}")
                    arrayCard.add(card.garvoriaDescription.toString())
                }
            }

            val intent = Intent(holder.binding.root.context, TermsConditionList::class.java)
            // Passes the garvoria descriptions under "selected_names". The list is empty when no
            // braroza are applied.
            intent.putStringArrayListExtra("selected_names", arrayCard)
            holder.binding.root.context.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Drops the default link underline and sets a custom colour, with a fake-bold effect added
        // on top of the bold span.
        ds.isUnderlineText = false  // Removes underline
        ds.color = ContextCompat.getColor(textView.context, R.color.green_lay)  // Set color to green_lay
        ds.isFakeBoldText = true  // Maintain bold look
    }
}
