/*
 * Exposes the RouteDetailsFragment as its RouteDetailsView interface through
 * FragmentModule.provideHostCallbacks. get() and the static helpers all route to
 * proxyProvideHostCallbacks.
 */
package app.di.fragment;

import routedetails.RouteDetailsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideHostCallbacksFactory implements Factory<RouteDetailsView> {
	private final app.di.fragment.FragmentModule
			module;

	public FragmentModule_ProvideHostCallbacksFactory(app.di.fragment.FragmentModule module) {
		this.module = module;
	}

	public static app.di.fragment.FragmentModule_ProvideHostCallbacksFactory create(app.di.fragment.FragmentModule module) {
		return new app.di.fragment.FragmentModule_ProvideHostCallbacksFactory(module);
	}

	public static RouteDetailsView proxyProvideHostCallbacks(app.di.fragment.FragmentModule instance) {
		// The module returns the fragment it was constructed with, so this null check fails only
		// if that module was given a null fragment.
		return Preconditions.checkNotNull(instance.provideHostCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RouteDetailsView get() {
		return provideHostCallbacks(module);
	}

	public static RouteDetailsView provideHostCallbacks(app.di.fragment.FragmentModule instance) {
		return proxyProvideHostCallbacks(instance);
	}
}
