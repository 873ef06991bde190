/*
 * Binds the terms checkbox and its linked terms text for the order review. A tap reports "checked
 * and isDelOptSelected" to the item's controller and stores the raw checkbox state in DebugToggle.
 * Each bind reapplies that stored state, and ActionButtonViewHolder reads the same toggle. The
 * terms text gets two clickable phrases that open web pages taken from string resources.
 */
package app.basket.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.DebugToggle
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.ItemTermsAndConditionsNcotBinding
import com.firstgreatwestern.BuildConfig
import com.firstgreatwestern.R
import app.ui.base.BaseViewHolder

class TermsViewHolder(
    private val binding: ItemTermsAndConditionsNcotBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsItem.TermsAndConditionNcotData>(binding.root) {

    override fun bind(data: TicketDetailsItem.TermsAndConditionNcotData) {

        // The click listener is attached before isChecked is set. Setting isChecked in code does
        // not fire an OnClickListener, so binding never notifies the controller.
        binding.checkbox.setOnClickListener { onCheckedChanged(data, it) }
        binding.checkbox.isChecked = data.isCheckboxStatus



        // Once the user has ticked the box, DebugToggle stays true, so a later bind shows it
        // ticked even if data.isCheckboxStatus is false.
        if (DebugToggle.isDebugEnabled()) {
            binding.checkbox.isChecked = true
        }

        setupTerms()
        applyTint()
    }

    /**
     * Picks a fixed checkbox tint by which known application ID substring matches, checked in
     * order; with no match the tint is left as it is.
     */
    private fun applyTint() {
        if(BuildConfig.APPLICATION_ID.contains("com.firstgreatwestern")){
            binding.checkbox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#009490"));
        } else if(BuildConfig.APPLICATION_ID.contains("com.southwesttrains.journeyplanner")){
            binding.checkbox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#3291CC"));
        } else if(BuildConfig.APPLICATION_ID.contains("com.firsthulltrains")) {
            binding.checkbox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#CC0066"));
        }else if(BuildConfig.APPLICATION_ID.contains("uk.co.eastcoasttrainsltd")){
            binding.checkbox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#1D00FA"))
        }
    }

    private fun onCheckedChanged(
        item: TicketDetailsItem.TermsAndConditionNcotData,
        view: View
    ) {

        // The controller hears true only when the box is ticked and isDelOptSelected is set;
        // ticking without it sends false.
        val isChecked = binding.checkbox.isChecked && item.isDelOptSelected

        item.controller.notifyListeners(isChecked)

        // DebugToggle stores the raw checkbox state, not the combined value, so it can be true
        // while the controller was told false.
        DebugToggle.setDebugEnabled(binding.checkbox.isChecked)
    }

    // Terms and condition link click
   fun setupTerms(){
       val fullTextString = itemView.context.getString(R.string.t_and_c_save_card)
       val sentenceTermsAndCondition = "terms & conditions"
       // Both phrases must appear verbatim in the resource text, since indexOf is case-sensitive
       // and gives -1 otherwise. Example: if "terms & conditions" starts at 10, its 18 characters
       // end the span at 28 (exclusive).
       val startIndexTerms = fullTextString.indexOf(sentenceTermsAndCondition)
       val endIndexTerms = startIndexTerms + sentenceTermsAndCondition.length
       val sentenceNationalRailTerms = "National Rail Condition of Travel"
       val startIndexNationalRail = fullTextString.indexOf(sentenceNationalRailTerms)
       val endIndexNationalRail = startIndexNationalRail + sentenceNationalRailTerms.length
       val spannableString = SpannableStringBuilder(fullTextString)

       // Both spans open their link with ACTION_VIEW using a URI from a string resource, and draw
       // without underline, in the tertiary dark colour, with fake bold.
       val termsAndCondition: ClickableSpan = object : ClickableSpan() {
           override fun onClick(widget: View) {
                val termLink = Intent(Intent.ACTION_VIEW, Uri.parse(itemView.context.getString(R.string.terms_and_condition_tocs)))
                widget.context.startActivity(termLink)
           }

           override fun updateDrawState(ds: TextPaint) {
               super.updateDrawState(ds)
               ds.isUnderlineText = false
               ds.color = ContextCompat.getColor(itemView.context, R.color.colorTertiaryDark)
               ds.isFakeBoldText = true
           }
       }

       // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
       spannableString.setSpan(
           termsAndCondition,
           startIndexTerms,
           endIndexTerms,
           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
       )

       val nationalRailTerms: ClickableSpan = object : ClickableSpan() {
           override fun onClick(widget: View) {
               val termLink = Intent(Intent.ACTION_VIEW, Uri.parse(itemView.context.getString(R.string.nations_rail_terms_travel)))
               widget.context.startActivity(termLink)
           }

           override fun updateDrawState(ds: TextPaint) {
               super.updateDrawState(ds)
               ds.isUnderlineText = false
               ds.color = ContextCompat.getColor(itemView.context, R.color.colorTertiaryDark)
               ds.isFakeBoldText = true
           }
       }

       spannableString.setSpan(
           nationalRailTerms,
           startIndexNationalRail,
           endIndexNationalRail,
           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
       )

       with(binding.termsText) {
           text = spannableString
           // LinkMovementMethod lets the ClickableSpans receive taps; without it the phrases would
           // not react. The transparent highlight colour hides the press highlight on a tapped
           // phrase.
           movementMethod = LinkMovementMethod.getInstance()
           highlightColor = Color.TRANSPARENT
       }
   }
}
