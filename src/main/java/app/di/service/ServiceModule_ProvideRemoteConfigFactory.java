/*
 * Wraps ServiceModule.provideParentController as a Factory<SelvoDorView>. get() and the static
 * provideRemoteConfig both end in proxyProvideRemoteConfig.
 */
package app.di.service;

import dashboard.SelvoDorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SelvoDorView from the module's provideParentController; it takes no
 * dependencies.
 */
public final class ServiceModule_ProvideRemoteConfigFactory
		implements Factory<SelvoDorView> {
	/**
	 * The factory's only state; every call reads through it.
	 */
	private final ServiceModule module;

	public ServiceModule_ProvideRemoteConfigFactory(ServiceModule module) {
		this.module = module;
	}

	public static ServiceModule_ProvideRemoteConfigFactory create(ServiceModule module) {
		return new ServiceModule_ProvideRemoteConfigFactory(module);
	}

	public static SelvoDorView proxyProvideRemoteConfig(ServiceModule instance) {
		// The module is called again on every request. A null return throws NullPointerException
		// with this message instead of reaching the caller.
		return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SelvoDorView get() {
		return provideRemoteConfig(module);
	}

	public static SelvoDorView provideRemoteConfig(ServiceModule instance) {
		return proxyProvideRemoteConfig(instance);
	}
}
