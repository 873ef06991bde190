/*
 * Maps backend portion codes; from() and fromString() are other names for fromValue().
 */
package app.cytania

/** Which portion of a journey a ticket covers. Unknown codes give NONE. */
enum class KmmIdType(private val code: String) {
    OUTWARD("OUTWARD"),
    RETURN("RETURN"),
    SINGLE("SINGLE"),
    NONE("NONE");

    fun value(): String = code

    companion object {
        /**
         * Trims and ignores case, so " outward " gives OUTWARD; only the code is compared, not the
         * constant name, and null gives NONE.
         */
        @JvmStatic
        fun fromValue(value: String?): KmmIdType =
            values().firstOrNull { it.code.equals(value?.trim(), ignoreCase = true) } ?: NONE

        @JvmStatic
        fun from(code: String?): KmmIdType = fromValue(code)

        @JvmStatic
        fun fromString(value: String?): KmmIdType = fromValue(value)
    }
}
