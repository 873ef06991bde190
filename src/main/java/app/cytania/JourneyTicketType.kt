/*
 * Maps backend journey codes to ticket kinds; from() is another name for fromValue().
 */
package app.cytania

/** The kind of journey a ticket is for. Unknown codes give UNRECOGNISED. */
enum class JourneyTicketType(val code: String) {
    SINGLE("SINGLE"),
    RETURN("RETURN"),
    OPENRETURN("OPENRETURN"),
    ROTS("ROTS"),
    SEASON("SEASON"),
    FLEXI("FLEXI"),
    UNRECOGNISED("UNRECOGNISED");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): JourneyTicketType {
            // Underscores and spaces are dropped first, so "Open_Return" and "open return" both
            // become "OpenReturn" and match OPENRETURN; null stays null, matches nothing and falls
            // to UNRECOGNISED.
            val key = value?.replace("_", "")?.replace(" ", "")
            return values().firstOrNull { it.code.equals(key, ignoreCase = true) } ?: UNRECOGNISED
        }

        @JvmStatic
        fun from(code: String?): JourneyTicketType = fromValue(code)
    }
}
