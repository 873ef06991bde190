/*
 * Analytics hooks for opening the tickets screen, with or without tickets.
 */
package app.tickets.analytics;

import android.content.Context;

public interface TicketsTracker {
    void trackOpenedWithoutTickets(Context context);

    void trackOpenedWithTickets(Context context);
}
