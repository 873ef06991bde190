/*
 * Declares the hook that fills the ticket details activity's dependencies.
 */
package app.ticketdetails.di;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

public interface TicketDetailsInjector {
  void inject(TicketDetailsActivity mTicketDetailsActivity);
}
