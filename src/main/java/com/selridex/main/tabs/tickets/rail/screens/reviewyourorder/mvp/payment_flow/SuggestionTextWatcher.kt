/*
 * Handles address suggestions as the user types. A blank query empties the shared suggestion list,
 * refreshes the adapter and fades the recycler out. Any other text goes to the fragment's
 * debounceFetch together with the list, adapter and views.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class SuggestionTextWatcher(
    private val list: MutableList<LoqateSuggestion>,
    private val adapter: SuggestionAdapter,
    private val fragment: ReviewAndPayCardSelectionSilverFragment,
    private val recycler: RecyclerView,
    private val cardView: CardView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /** no implementation is required */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().trim()

        // The query is trimmed first, so input of only spaces such as "  " counts as empty and
        // clears the list instead of fetching.
        if (query.isEmpty()) {
            list.clear()
            adapter.updateList(list)
            fragment.fadeOutRecycler(recycler, cardView)
        } else {
            fragment.debounceFetch(query, recycler, cardView, adapter, list)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        /** no implementation is required */

    }
}
