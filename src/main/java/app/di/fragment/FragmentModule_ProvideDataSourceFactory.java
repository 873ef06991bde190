/*
 * Supplies a RouteDetailsDelegate from FragmentModule.provideDataSource. get() and the static
 * helpers all converge on proxyProvideDataSource for the module call and the null check.
 */
package app.di.fragment;

import routedetails2.RouteDetailsDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideDataSourceFactory implements Factory<RouteDetailsDelegate> {
	private final FragmentModule module;

	public FragmentModule_ProvideDataSourceFactory(FragmentModule module) {
		this.module = module;
	}

	public static FragmentModule_ProvideDataSourceFactory create(FragmentModule module) {
		return new FragmentModule_ProvideDataSourceFactory(module);
	}

	public static RouteDetailsDelegate proxyProvideDataSource(FragmentModule instance) {
		return Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RouteDetailsDelegate get() {
		// The module constructs a new RouteDetailsDelegate on each call, so every get() returns a
		// distinct instance.
		return provideDataSource(module);
	}

	public static RouteDetailsDelegate provideDataSource(FragmentModule instance) {
		return proxyProvideDataSource(instance);
	}
}
