/*
 * The two margins together give a card's display window. For example, a ticket valid from 10:00 to
 * 11:00 with margins of 30 and 15 shows from 09:30 to 11:15.
 */
package ticket.storage

/** The remote-config values of the FTT ticket card: whether it shows, and its display window around a journey. */
interface RemoteConfigValues {
    /** Minutes before a ticket's validity start from which its card shows. */
    fun windowStartMargin(): Int

    fun isFttEnabled(): Boolean

    /** How often, in milliseconds, the FTT tickets are refreshed. */
    fun getRemoteLong(): Long

    /** Minutes after a ticket's validity end until which its card shows. */
    fun windowEndMargin(): Int
}
