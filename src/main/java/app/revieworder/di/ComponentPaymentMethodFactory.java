/*
 * Dagger factory for DashboardView. get() obtains a SeatReservationAnalytics from its provider and
 * passes it to DependencyModule.provideDashboardView, which produces the view. Because the
 * provider is asked again on every get(), any sharing of the analytics object comes from the
 * provider's own scope.
 */
package app.revieworder.di;

import analytics.DashboardView;
import analytics.SeatReservationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentPaymentMethodFactory implements Factory<DashboardView> {
    private final DependencyModule component;
    private final Provider<SeatReservationAnalytics> methodProvider;

    public ComponentPaymentMethodFactory(DependencyModule reviewOrderComponent, Provider<SeatReservationAnalytics> provider) {
        this.component = reviewOrderComponent;
        this.methodProvider = provider;
    }

    public static ComponentPaymentMethodFactory create(DependencyModule reviewOrderComponent, Provider<SeatReservationAnalytics> provider) {
        return new ComponentPaymentMethodFactory(reviewOrderComponent, provider);
    }

    /**
     * Unwraps the provider once and forwards the resolved value to the instance-based overload.
     */
    public static DashboardView providePaymentMethod(DependencyModule reviewOrderComponent, Provider<SeatReservationAnalytics> provider) {
        return providePaymentMethodFromInput(reviewOrderComponent, provider.get());
    }

    public static DashboardView providePaymentMethodFromInput(DependencyModule reviewOrderComponent, SeatReservationAnalytics seatReservationAnalytics) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of letting null reach the injection site.
        return Preconditions.checkNotNull(reviewOrderComponent.provideDashboardView(seatReservationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardView get() {
        return providePaymentMethod(this.component, this.methodProvider);
    }
}
