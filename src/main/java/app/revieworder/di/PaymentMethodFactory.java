package app.revieworder.di;

import analytics.DashboardView;
import analytics.SeatReservationAnalytics;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Factory for the dashboard view, built from the seat reservation analytics.
 */
public final class PaymentMethodFactory implements d_2<DashboardView> {
    private final DependencyModule module;
    private final a_2<SeatReservationAnalytics> methodProvider;

    public PaymentMethodFactory(DependencyModule dependencyModule, a_2<SeatReservationAnalytics> provider) {
        this.module = dependencyModule;
        this.methodProvider = provider;
    }

    public static PaymentMethodFactory create(DependencyModule dependencyModule, a_2<SeatReservationAnalytics> provider) {
        return new PaymentMethodFactory(dependencyModule, provider);
    }

    /**
     * This resolves the input provider on each call, so no caching happens here.
     */
    public static DashboardView providePaymentMethod(DependencyModule dependencyModule, a_2<SeatReservationAnalytics> provider) {
        return providePaymentMethodFromInput(dependencyModule, provider.get());
    }

    /**
     * A null from the module is rejected here rather than being injected.
     */
    public static DashboardView providePaymentMethodFromInput(DependencyModule dependencyModule, SeatReservationAnalytics seatReservationAnalytics) {
        return g_2.c(dependencyModule.provideDashboardView(seatReservationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardView get() {
        return providePaymentMethod(this.module, this.methodProvider);
    }
}
