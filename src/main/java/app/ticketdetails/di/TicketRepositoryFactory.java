/*
 * Produces a TicketDetailsView by handing a RefundAnalyticsTracker to the module. get resolves the
 * tracker anew through the provider each time and passes it to provideInstance. provideInstance
 * fails with a NullPointerException if the module returns null.
 */
package app.ticketdetails.di;

import app.reviewyourorder.RefundAnalyticsTracker;
import app.reviewyourorder.TicketDetailsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory<TicketDetailsView> {
    private final TicketDetailsModule module;

    private final Provider<RefundAnalyticsTracker> trackerProvider;

    public TicketRepositoryFactory(TicketDetailsModule module,
                                   Provider<RefundAnalyticsTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public TicketDetailsView get() {
        return provide(module, trackerProvider);
    }

    public static TicketRepositoryFactory create(TicketDetailsModule module,
                                                 Provider<RefundAnalyticsTracker> trackerProvider) {
        return new TicketRepositoryFactory(module, trackerProvider);
    }

    public static TicketDetailsView provide(TicketDetailsModule instance,
                                            Provider<RefundAnalyticsTracker> trackerProvider) {
        // The tracker is obtained here, before the module is called, so a provider that throws
        // stops the call before the module runs.
        return provideInstance(instance, trackerProvider.get());
    }

    /**
     * Direct route for callers that already have a tracker; the same null check applies.
     */
    public static TicketDetailsView provideInstance(TicketDetailsModule instance,
                                                    RefundAnalyticsTracker tracker) {
        return Preconditions.checkNotNull(instance.provideTicketDetailsView(tracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
