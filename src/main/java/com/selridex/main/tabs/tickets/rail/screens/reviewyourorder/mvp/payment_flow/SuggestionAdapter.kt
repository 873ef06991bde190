/*
 * Binds suggestions to RecyclerView rows. Each row shows a title whose first part is bold, a
 * subtitle taken from Description, and an arrow shown or hidden by isContainer(). Tapping a row
 * passes its suggestion to onClick, and updateList swaps in new data and rebinds every row.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R

class SuggestionAdapter(
    private var suggestions: List<LoqateSuggestion>,
    private val onClick: (LoqateSuggestion) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textTitle)
        val subtitle: TextView = view.findViewById(R.id.textSubtitle)
        val rightArrowIV: ImageView = view.findViewById(R.id.rightArrowIV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_suggestion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = suggestions[position]

        // Splits only at the first comma. For example, "10 High Street, Bristol, BS1" gives "10
        // High Street" and ", Bristol, BS1", while text with no comma gives an empty second part.
        val parts = suggestion.Text.split(",", limit = 2)
        val primaryPart = parts.firstOrNull()?.trim().orEmpty()
        val rawSecondary = parts.getOrNull(1)?.trim().orEmpty()
        val secondaryPart = if (parts.size > 1) ", $rawSecondary" else ""

        // The bold span covers only the primary part, and EXCLUSIVE_EXCLUSIVE keeps the secondary
        // part appended after it from turning bold.
        val styledText = SpannableStringBuilder().apply {
            append(
                primaryPart,
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(secondaryPart)
        }

        holder.title.text = styledText
        holder.subtitle.text = suggestion.Description ?: ""
        holder.itemView.setOnClickListener { onClick(suggestion) }
        // Both branches set visibility because a recycled row otherwise keeps the arrow state from
        // its last binding.
        if (suggestions[position].isContainer()) holder.rightArrowIV.visibility = View.VISIBLE
        else holder.rightArrowIV.visibility = View.GONE
    }

    override fun getItemCount(): Int = suggestions.size

    /**
     * Replaces the list and rebinds every row, with no diff computed.
     */
    fun updateList(newList: List<LoqateSuggestion>) {
        suggestions = newList
        notifyDataSetChanged()
    }
}
