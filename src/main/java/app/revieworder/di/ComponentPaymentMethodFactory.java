package app.revieworder.di;

import analytics.DashboardView;
import analytics.SeatReservationAnalytics;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Component-backed twin of PaymentMethodFactory that builds the dashboard view.
 */
public final class ComponentPaymentMethodFactory implements d_2<DashboardView> {
    private final ReviewOrderComponent component;
    private final a_2<SeatReservationAnalytics> methodProvider;

    public ComponentPaymentMethodFactory(ReviewOrderComponent reviewOrderComponent, a_2<SeatReservationAnalytics> provider) {
        this.component = reviewOrderComponent;
        this.methodProvider = provider;
    }

    public static ComponentPaymentMethodFactory create(ReviewOrderComponent reviewOrderComponent, a_2<SeatReservationAnalytics> provider) {
        return new ComponentPaymentMethodFactory(reviewOrderComponent, provider);
    }

    /**
     * The analytics provider is resolved on every call, so each view gets whatever instance the
     * provider yields.
     */
    public static DashboardView providePaymentMethod(ReviewOrderComponent reviewOrderComponent, a_2<SeatReservationAnalytics> provider) {
        return providePaymentMethodFromInput(reviewOrderComponent, provider.get());
    }

    public static DashboardView providePaymentMethodFromInput(ReviewOrderComponent reviewOrderComponent, SeatReservationAnalytics seatReservationAnalytics) {
        return g_2.c(reviewOrderComponent.provideDashboardView(seatReservationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardView get() {
        return providePaymentMethod(this.component, this.methodProvider);
    }
}
