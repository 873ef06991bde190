/*
 * Supplies PiddAnalytics from ServiceModule.providePiddAnalytics, using a Context drawn from
 * contextProvider. get() calls the static provideLocation, which resolves the Context and passes
 * it to proxyProvideLocation. There the module is invoked, and a null result throws
 * NullPointerException.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.pidd.analytics.PiddAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLocationFactory
		implements Factory<PiddAnalytics> {
	private final ServiceModule module;

	/**
	 * Not touched at construction; each get() reads one Context from it.
	 */
	private final Provider<Context> contextProvider;

	public ServiceModule_ProvideLocationFactory(ServiceModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ServiceModule_ProvideLocationFactory create(ServiceModule module, Provider<Context> contextProvider) {
		return new ServiceModule_ProvideLocationFactory(module, contextProvider);
	}

	public static PiddAnalytics proxyProvideLocation(ServiceModule instance, Context context) {
		return Preconditions.checkNotNull(instance.providePiddAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PiddAnalytics get() {
		// Every call repeats the lookup and the module call, so whether PiddAnalytics instances
		// are shared depends on the module and the provider.
		return provideLocation(module, contextProvider);
	}

	public static PiddAnalytics provideLocation(ServiceModule instance, Provider<Context> contextProvider) {
		return proxyProvideLocation(instance, contextProvider.get());
	}
}
