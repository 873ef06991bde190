/*
 * Dagger factory for DashboardView built from a SeatReservationAnalytics. get() resolves that
 * analytics object through its provider and passes it to DependencyModule.provideDashboardView.
 * Each get() queries the provider again, so sharing depends on the provider's scope.
 */
package app.revieworder.di;

import analytics.DashboardView;
import analytics.SeatReservationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodFactory implements Factory<DashboardView> {
    private final DependencyModule module;
    private final Provider<SeatReservationAnalytics> methodProvider;

    public PaymentMethodFactory(DependencyModule dependencyModule, Provider<SeatReservationAnalytics> provider) {
        this.module = dependencyModule;
        this.methodProvider = provider;
    }

    public static PaymentMethodFactory create(DependencyModule dependencyModule, Provider<SeatReservationAnalytics> provider) {
        return new PaymentMethodFactory(dependencyModule, provider);
    }

    /**
     * Unwraps the provider once, then forwards to the overload that takes the resolved analytics
     * object.
     */
    public static DashboardView providePaymentMethod(DependencyModule dependencyModule, Provider<SeatReservationAnalytics> provider) {
        return providePaymentMethodFromInput(dependencyModule, provider.get());
    }

    public static DashboardView providePaymentMethodFromInput(DependencyModule dependencyModule, SeatReservationAnalytics seatReservationAnalytics) {
        // A null view from the module makes checkNotNull throw NullPointerException with this
        // message rather than returning null.
        return Preconditions.checkNotNull(dependencyModule.provideDashboardView(seatReservationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardView get() {
        return providePaymentMethod(this.module, this.methodProvider);
    }
}
