/*
 * Supplies a Router by reading a RouterImpl from navigatorImplProvider and passing it through
 * FragmentModule.provideRouter, which returns it unchanged, typed as the interface. get() goes to
 * the static provideRouter, which resolves the provider. proxyProvideRouter then runs the module
 * call and the null check.
 */
package app.di.fragment;

import javax.inject.Provider;
import router.Router;
import router.RouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideRouterFactory implements Factory<Router> {
	private final FragmentModule module;
	private final Provider<RouterImpl> navigatorImplProvider;

	public FragmentModule_ProvideRouterFactory(FragmentModule module, Provider<RouterImpl> navigatorImplProvider) {
		this.module = module;
		this.navigatorImplProvider = navigatorImplProvider;
	}

	public static FragmentModule_ProvideRouterFactory create(FragmentModule module, Provider<RouterImpl> navigatorImplProvider) {
		return new FragmentModule_ProvideRouterFactory(module, navigatorImplProvider);
	}

	public static Router proxyProvideRouter(FragmentModule instance, RouterImpl navigator) {
		return Preconditions.checkNotNull(instance.provideRouter(navigator), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Router get() {
		return provideRouter(module, navigatorImplProvider);
	}

	public static Router provideRouter(FragmentModule instance, Provider<RouterImpl> navigatorImplProvider) {
		// The provider is read on each call, so whether callers share a router follows that
		// provider's binding.
		return proxyProvideRouter(instance, navigatorImplProvider.get());
	}
}
