/*
 * Maps backend journey codes to the wallet's ticket types; from() is another name for fromValue().
 */
package app.cytania

/**
 * The journey type of a wallet ticket. The backend sends "Single", "Return", "Season" or
 * "Flexi" (any case, "_" or " " allowed); anything else gives UNRECOGNISED.
 */
enum class TicketType2(val value: String) {
    SINGLE("SINGLE"),
    RETURN("RETURN"),
    SEASON_NORMAL("SEASON"),
    SEASON_FLEXI("FLEXI"),
    UNRECOGNISED("UNRECOGNISED");

    /** Tickets valid for whole travel days: their end runs on to the early hours of the next day. */
    fun isEndOfDay(): Boolean = this != UNRECOGNISED

    companion object {
        @JvmStatic
        fun fromValue(value: String?): TicketType2 {
            // Null gives UNRECOGNISED at once; otherwise inner spaces become underscores, so
            // "Season Normal" becomes "Season_Normal" and matches the name SEASON_NORMAL, while
            // "Season" matches the value of SEASON_NORMAL.
            val key = value?.trim()?.replace(" ", "_") ?: return UNRECOGNISED
            return values().firstOrNull {
                it.value.equals(key, ignoreCase = true) || it.name.equals(key, ignoreCase = true)
            } ?: when {
                // Reversed word order is accepted only for flexi: "Flexi Season" becomes
                // "Flexi_Season" and gives SEASON_FLEXI.
                key.equals("FLEXI_SEASON", ignoreCase = true) -> SEASON_FLEXI
                else -> UNRECOGNISED
            }
        }

        @JvmStatic
        fun from(code: String?): TicketType2 = fromValue(code)
    }
}
