/*
 * Supplies a JourneyParamsFactory built by ServiceModule.provideJourneyParamsFactory from the
 * current FeatureFlags. get() forwards to the static provideCache, which reads
 * featureFlagsProvider. It then passes the flags to proxyProvideCache for the module call and the
 * null check.
 */
package app.di.service;

import app.config4.FeatureFlags;
import javax.inject.Provider;
import app.journey3.JourneyParamsFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideCacheFactory
		implements Factory<JourneyParamsFactory> {
	private final ServiceModule module;

	/**
	 * Read on every get(), so each JourneyParamsFactory is built from the flags the provider
	 * returns for that call.
	 */
	private final Provider<FeatureFlags> featureFlagsProvider;

	public ServiceModule_ProvideCacheFactory(ServiceModule module, Provider<FeatureFlags> featureFlagsProvider) {
		this.module = module;
		this.featureFlagsProvider = featureFlagsProvider;
	}

	public static ServiceModule_ProvideCacheFactory create(ServiceModule module, Provider<FeatureFlags> featureFlagsProvider) {
		return new ServiceModule_ProvideCacheFactory(module, featureFlagsProvider);
	}

	public static JourneyParamsFactory proxyProvideCache(ServiceModule instance, FeatureFlags featureFlags) {
		// A null result from the module throws NullPointerException here instead of reaching the
		// caller.
		return Preconditions.checkNotNull(instance.provideJourneyParamsFactory(featureFlags), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public JourneyParamsFactory get() {
		return provideCache(module, featureFlagsProvider);
	}

	public static JourneyParamsFactory provideCache(ServiceModule instance, Provider<FeatureFlags> featureFlagsProvider) {
		return proxyProvideCache(instance, featureFlagsProvider.get());
	}
}
