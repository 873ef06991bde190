/*
 * Declared as a fun interface, so a lambda taking the fragment can serve as the injector.
 */
package ticket.di

import app.welvimex.load.LoadItsoTicketFragment

/** Injects the load-ticket-to-smartcard sheet: its presenter, built over [TicketProvidersModule]. */
fun interface LoadTicketInjector {
    fun inject(fragment: LoadItsoTicketFragment)
}
