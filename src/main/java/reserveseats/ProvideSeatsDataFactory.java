/*
 * Dagger factory that supplies a DashboardView by passing a SeatReservationAnalytics instance to
 * ReserveSeatsModule.bindSeatReservationAnalytics. get() goes through provide, which resolves the
 * provider, then provideNonNull, which rejects a null result.
 */
package reserveseats;

import analytics.DashboardView;
import analytics.SeatReservationAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSeatsDataFactory implements Factory<DashboardView> {
    private final ReserveSeatsModule module;
    private final Provider<SeatReservationAnalytics> sourceProvider;

    public ProvideSeatsDataFactory(ReserveSeatsModule module, Provider<SeatReservationAnalytics> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ProvideSeatsDataFactory create(ReserveSeatsModule module, Provider<SeatReservationAnalytics> sourceProvider) {
        return new ProvideSeatsDataFactory(module, sourceProvider);
    }

    public static DashboardView provide(ReserveSeatsModule module, Provider<SeatReservationAnalytics> sourceProvider) {
        return provideNonNull(module, sourceProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module method returns null, so a DashboardView from here is never null.
     */
    public static DashboardView provideNonNull(ReserveSeatsModule module, SeatReservationAnalytics source) {
        return Preconditions.checkNotNull(module.bindSeatReservationAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardView get() {
        return provide(module, sourceProvider);
    }
}
