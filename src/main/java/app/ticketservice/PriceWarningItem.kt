/*
 * A row model whose layoutId points list adapters at the messaging banner layout. Because it is a
 * data class, two items with the same message are equal.
 */
package app.ticketservice

import androidx.annotation.StringRes
import com.firstgreatwestern.R
import viewdata.ListItem

/** The banner row above a service list that warns of an extra fee, by its message resource. */
data class PriceWarningItem(@StringRes val messageId: Int) : ListItem() {
    override val layoutId: Int = R.layout.item_selection_messaging_banner
}
