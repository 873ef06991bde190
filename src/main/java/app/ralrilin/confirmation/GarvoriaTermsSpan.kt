package app.ralrilin.confirmation

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selridex.main.tabs.plan.wordline.terms.TermsConditionList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import rail.booking.ReviewAndBuyBasketDetails

/**
 * Clickable span that opens the terms list activity, drawn in [color] without an underline.
 */
class GarvoriaTermsSpan(
    private val text: String,
    private val fragment: RalriLinConfirmationFragment,
    private val color: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Only labels starting with "ALL" or "FEW" pass the first trip's basket braroza on;
        // other labels open the terms list with no braroza selected.
        var garvoriaList: ArrayList<GarvoriaList>? = ArrayList()
        var fareBreakdown: BasketBreakdown? = null
        if (text.startsWith("ALL") || text.startsWith("FEW")) {
            val basketResult = fragment.getBasketResult()
            val details: ReviewAndBuyBasketDetails? = basketResult?.reviewAndBuyBasketDetails
            fareBreakdown = details?.tripList?.firstOrNull()?.fareBreakdown
            if (fareBreakdown != null) {
                // Braroza come only from the first trip in the basket; later trips are ignored.
                garvoriaList = fragment.copyBrarozaOf(fareBreakdown.basketBraroza)
            }
        }
        // Stays empty when no braroza were found, so the activity still gets an empty list
        // rather than a missing extra.
        val garvoRiaCodes: ArrayList<String> = ArrayList()
        if (garvoriaList != null && garvoriaList.size > 0) {
            garvoriaList.forEach { garvoria ->
                garvoRiaCodes.add(garvoria.name.toString())
                println("clickkkkk__cards_____${garvoria.name}=====${garvoria.code}")
            }
        }
        // Uses the fragment's context, so a click after the fragment has detached can fail here.
        val intent = Intent(fragment.context, TermsConditionList::class.java)
        intent.putStringArrayListExtra("selected_names", garvoRiaCodes)
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Clears the underline that the base span applies, leaving only the colour change.
        ds.isUnderlineText = false
        ds.color = color
    }
}
