/*
 * Maps backend delivery codes to the channels a wallet ticket can arrive by; from() is another
 * name for fromValue().
 */
package app.cytania

/** How a ticket reaches the passenger. Unknown codes give E_TICKET. */
enum class DeliveryType(val value: String) {
    E_TICKET("E_TICKET"),
    TOD("TICKET_ON_DEPARTURE"),
    DIRECT_FULFILMENT("DIRECT_FULFILMENT"),
    ACTION_LIST("ACTION_LIST"),
    ADDON("ADDON");

    companion object {
        /**
         * Matches the code or the constant name in any case, so "ticket_on_departure" and "tod"
         * both give TOD; null matches nothing and gives E_TICKET.
         */
        @JvmStatic
        fun fromValue(value: String?): DeliveryType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: E_TICKET

        @JvmStatic
        fun from(code: String?): DeliveryType = fromValue(code)
    }
}
