/*
 * Builds a RouteDetailsAdapter through FragmentModule.provideController, first taking a
 * RouteDetailsDelegate from the supplied provider. get() delegates to the static
 * provideController, which resolves the delegate and passes it to proxyProvideController for the
 * module call and the null check.
 */
package app.di.fragment;

import javax.inject.Provider;
import routedetails2.RouteDetailsAdapter;
import routedetails2.RouteDetailsDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideControllerFactory implements Factory<RouteDetailsAdapter> {
	private final FragmentModule module;
	/**
	 * Source of the delegate, queried once on each get() call.
	 */
	private final Provider<RouteDetailsDelegate> dataSourceProvider;

	public FragmentModule_ProvideControllerFactory(FragmentModule module, Provider<RouteDetailsDelegate> dataSourceProvider) {
		this.module = module;
		this.dataSourceProvider = dataSourceProvider;
	}

	public static FragmentModule_ProvideControllerFactory create(FragmentModule module, Provider<RouteDetailsDelegate> dataSourceProvider) {
		return new FragmentModule_ProvideControllerFactory(module, dataSourceProvider);
	}

	public static RouteDetailsAdapter proxyProvideController(FragmentModule instance, RouteDetailsDelegate dataSource) {
		return Preconditions.checkNotNull(instance.provideController(dataSource), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RouteDetailsAdapter get() {
		return provideController(module, dataSourceProvider);
	}

	public static RouteDetailsAdapter provideController(FragmentModule instance, Provider<RouteDetailsDelegate> dataSourceProvider) {
		// The provider is read on every call, so whether adapters share a delegate depends on how
		// that provider is bound.
		return proxyProvideController(instance, dataSourceProvider.get());
	}
}
