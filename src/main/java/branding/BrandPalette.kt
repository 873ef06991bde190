/*
 * One brand colour constant, typed Long; callers that need an Android Int colour must convert it.
 */
package branding

/** Brand colours (ARGB); smartcard and other tickets take the ITSO info colour (itso_ticket_info). */
object BrandPalette {
    const val ticketDefault: Long = 0xFF52B1B4
}
