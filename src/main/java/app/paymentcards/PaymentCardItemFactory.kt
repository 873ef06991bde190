/*
 * Factory that assembles the ordered row list for the payment cards sheet. Saved cards come first,
 * then the action rows, then the footer. The fallback list is used when the cards could not be
 * fetched.
 */
package app.paymentcards

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import payment.methods.AccountLinkClickData
import payment.methods.CardListItem
import payment.methods.ClickData
import payment.methods.FetchErrorFooter

/** Builds the rows of the payment cards sheet. */
object PaymentCardItemFactory {

    /**
     * The saved cards (the first one checked when the default card is to be used), the new-card row
     * unless a card is being enrolled already, the cancel row and the account link footer.
     */
    fun createCardItems(
        paymentCards: List<PaymentCardModel>,
        useDefaultCard: Boolean,
        isEnrolling: Boolean
    ): List<CardListItem> {
        val items = ArrayList<CardListItem>()
        // Only index 0 can be checked. For example, two cards with useDefaultCard true and
        // isEnrolling false give five rows: the checked first card, the second card, the new-card
        // row, cancel, and the account link.
        paymentCards.forEachIndexed { index, card ->
            items.add(PaymentCardViewData(card, useDefaultCard && index == 0))
        }
        // While a card is being enrolled, the new-card row is left out. In that case an empty card
        // list yields just the cancel and account link rows.
        if (!isEnrolling) {
            items.add(ClickData())
        }
        items.add(CancelPaymentOption())
        items.add(AccountLinkClickData())
        return items
    }

    /** Shown when the saved cards could not be fetched: paying with a new card stays possible. */
    fun createFallbackItems(): List<CardListItem> =
        listOf(ClickData(), FailedPaymentOption(), FetchErrorFooter())
}
