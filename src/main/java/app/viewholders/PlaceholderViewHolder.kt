/*
 * Binds nothing from the item; it only sets the root view's tag to 1.
 */
package app.viewholders

import android.view.View
import payment.methods.CardListItem

class PlaceholderViewHolder(view: View) : BaseViewHolder(view) {

    override fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
        this.cardView.tag = 1
    }

}
