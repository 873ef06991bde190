/*
 * Supplies an AnalyticsTracker by taking a DefaultAnalyticsTracker from tracerProvider and passing
 * it to ServiceModule.provideDashboardAnalytics. get() calls the static provideBeacon, which
 * resolves the provider and forwards the instance to proxyProvideBeacon. The module call and the
 * null check run there.
 */
package app.di.service;

import app.analytics.AnalyticsTracker;
import app.analytics.DefaultAnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideBeaconFactory
		implements Factory<AnalyticsTracker> {
	private final ServiceModule module;

	/**
	 * Not read at construction; each get() draws one DefaultAnalyticsTracker from it.
	 */
	private final Provider<DefaultAnalyticsTracker> tracerProvider;

	public ServiceModule_ProvideBeaconFactory(ServiceModule module, Provider<DefaultAnalyticsTracker> tracerProvider) {
		this.module = module;
		this.tracerProvider = tracerProvider;
	}

	public static ServiceModule_ProvideBeaconFactory create(ServiceModule module, Provider<DefaultAnalyticsTracker> tracerProvider) {
		return new ServiceModule_ProvideBeaconFactory(module, tracerProvider);
	}

	public static AnalyticsTracker proxyProvideBeacon(ServiceModule instance, DefaultAnalyticsTracker tracer) {
		// Only the module's result is null-checked; the tracer argument goes to the module
		// unchecked.
		return Preconditions.checkNotNull(instance.provideDashboardAnalytics(tracer), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AnalyticsTracker get() {
		return provideBeacon(module, tracerProvider);
	}

	public static AnalyticsTracker provideBeacon(ServiceModule instance, Provider<DefaultAnalyticsTracker> tracerProvider) {
		return proxyProvideBeacon(instance, tracerProvider.get());
	}
}
