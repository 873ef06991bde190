/*
 * Static helper that builds TicketsView through AppModule.provideRegistrationAnalytics from two
 * trackers.
 */
package app.di4;

import app.tickets.ui.TicketsView;
import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideTicketsViewFactory implements Factory<TicketsView> {
    /**
     * Two unrelated AnalyticsTracker types; the second is fully qualified to tell it apart from
     * the imported one.
     */
    public static TicketsView provideTicketsView(AppModule appModule, AnalyticsTracker analyticsTracker, app.feedback.AnalyticsTracker myAccountAnalyticsTracker) {
        TicketsView ticketsView = appModule.provideRegistrationAnalytics(analyticsTracker, myAccountAnalyticsTracker);
        // Throws NullPointerException with this message on a null result.
        Preconditions.checkNotNull(ticketsView, "Cannot return null from a non-@Nullable @Provides method");
        return ticketsView;
    }

}
