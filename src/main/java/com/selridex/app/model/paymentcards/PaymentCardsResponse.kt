/*
 * The cards list sits under a second data key, which PaymentCards reads.
 */
package com.selridex.app.model.paymentcards

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.net.models.SingleBackendData

/**
 * Answer of the saved payment cards call; its data wraps the list of cards.
 */
class PaymentCardsResponse : SingleBackendData<PaymentCardsResponse.PaymentCards>() {

    /**
     * An absent data key leaves an empty list, not null.
     */
    data class PaymentCards(
        @SerializedName("data") val paymentCards: List<PaymentCardModel> = emptyList()
    )
}
