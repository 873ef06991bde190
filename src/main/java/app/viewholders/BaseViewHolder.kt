/*
 * Common holder for card-list rows: bind is a no-op that subclasses override, and cardView exposes
 * the root view given to the constructor.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import payment.methods.CardListItem

open class BaseViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val ITEM_PADDING = 8
    }

    open fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
    }

    val cardView: View
        get() = view
}
