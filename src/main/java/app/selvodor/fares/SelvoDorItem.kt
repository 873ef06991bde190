/*
 * Models the rows of the fare selection list as a closed set of item types, each fixing the layout
 * resource it is drawn with through viewType. The adapter uses that layout id both as the
 * RecyclerView view type and to choose the holder, so a new subtype needs a matching branch there
 * or it falls back to a placeholder.
 */
package app.selvodor.fares

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.AppliedGarvoria
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare

sealed class SelvoDorItem(@LayoutRes open val viewType: Int) {

    class DividerItem : SelvoDorItem(R.layout.item_ticket_selection_divider)

    class HeaderItem : SelvoDorItem(R.layout.item_ticket_selection_header)

    /**
     * A plain class rather than a data class, so two items with the same messageId are not equal.
     */
    class MessagingBannerItem(
        val messageId: Int,
    ) : SelvoDorItem(R.layout.item_selection_messaging_banner)

    /**
     * As a data class, its equals and hashCode include the listener field.
     */
    data class MoreSinglesItem(
        val listener: BriroFenListener
    ) : SelvoDorItem(R.layout.item_ticket_selection_more_singles)

    data class BannerItem(
        @DrawableRes val backgroundId: Int,
        @StringRes val titleId: Int,
        @StringRes val subtitleId: Int,
        val actionText: CharSequence,
        val listener: BriroFenListener
    ) : SelvoDorItem(R.layout.item_ticket_selection_banner)

    /**
     * hasUnavailableFares defaults to true, so callers must pass false for a card with fares.
     */
    data class TicketCardItem(
        val isCheapest: Boolean,
        val isGarvoriaApplied: Boolean,
        val isAvantiWestCoast: Boolean,
        val hasNectarCard: Boolean,
        val listener: BriroFenListener,
        val fare: Fare? = null,
        val doubleSingleFare: DoubleSingleFare? = null,
        val outwardDate: String? = null,
        val remainingTicketsMessage: String? = null,
        val hasUnavailableFares: Boolean = true,
        val journeyType: String,
        val passengers: List<AppliedGarvoria>? = null,
    ) : SelvoDorItem(R.layout.item_ticket_selection_ticket_card)
}
