/*
 * Three predicates sort addons by comparing the current time with their ready-to-use window,
 * parsing the bounds again with DateUtils2 on every call.
 */
package app.ticket.mapping

import app.util2.DateUtils2
import com.selridex.app.model.Addon

/** Addons whose ready-to-use window holds the present moment. */
class ActiveAddonFilter : TicketFilter.Predicate<Addon> {
    override fun apply(ticket: Addon): Boolean {
        // now is read once, so both bounds are compared with the same instant. At exactly
        // readyToUseTo the addon counts as active, not expired.
        val now = System.currentTimeMillis()
        return now >= DateUtils2.parseMillis(ticket.readyToUseFrom) && now <= DateUtils2.parseMillis(ticket.readyToUseTo)
    }
}

/** Addons whose ready-to-use window has not begun. */
class FutureAddonFilter : TicketFilter.Predicate<Addon> {
    override fun apply(ticket: Addon): Boolean =
        System.currentTimeMillis() < DateUtils2.parseMillis(ticket.readyToUseFrom)
}

/** Addons whose ready-to-use window has ended. */
class ExpiredAddonFilter : TicketFilter.Predicate<Addon> {
    override fun apply(ticket: Addon): Boolean =
        System.currentTimeMillis() > DateUtils2.parseMillis(ticket.readyToUseTo)
}
