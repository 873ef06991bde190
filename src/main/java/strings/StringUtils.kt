package strings

import java.math.BigDecimal

/** Null-safe string checks and parsing used by the price rows. */
object StringUtils {

    /** True when [text] holds [search]; a null text or search holds nothing. */
    fun contains(text: String?, search: String?): Boolean =
        text != null && search != null && text.contains(search)

    /** The decimal a text such as "5.50" spells, or null when it spells none. */
    fun toBigDecimal(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()
}
