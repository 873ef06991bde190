/*
 * Supplies WalletAnalytics by resolving a WalletAnalyticsImpl and passing it through
 * FragmentModule.bindPresenter, which returns it unchanged under the interface. get() calls
 * providePresenter, which resolves the provider, and then proxyProvidePresenter, which calls the
 * module.
 */
package app.di3;

import analytics.WalletAnalytics;
import analytics.WalletAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<WalletAnalytics> {
  private final FragmentModule module;

  private final Provider<WalletAnalyticsImpl> providerProvider;

  public PresenterFactory(FragmentModule module,
      Provider<WalletAnalyticsImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WalletAnalytics get() {
    return providePresenter(module, providerProvider);
  }

  public static PresenterFactory create(FragmentModule module,
      Provider<WalletAnalyticsImpl> providerProvider) {
    return new PresenterFactory(module, providerProvider);
  }

  public static WalletAnalytics providePresenter(FragmentModule instance,
      Provider<WalletAnalyticsImpl> providerProvider) {
    // The provider is resolved on every call, and this class caches nothing.
    return proxyProvidePresenter(instance, providerProvider.get());
  }

  public static WalletAnalytics proxyProvidePresenter(FragmentModule instance,
      WalletAnalyticsImpl provider) {
    // Since bindPresenter returns its argument, only a null from the provider triggers this
    // NullPointerException.
    return Preconditions.checkNotNull(instance.bindPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
