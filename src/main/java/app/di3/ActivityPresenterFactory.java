/*
 * Supplies WalletAnalytics by resolving a WalletAnalyticsImpl from its provider and passing it to
 * WalletModule.provideWalletAnalytics. get() goes through provideActivityPresenter, which does the
 * provider lookup, then through proxyProvideActivityPresenter, which calls the module.
 */
package app.di3;

import analytics.WalletAnalytics;
import analytics.WalletAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityPresenterFactory implements Factory<WalletAnalytics> {
  private final WalletModule module;

  private final Provider<WalletAnalyticsImpl> providerProvider;

  public ActivityPresenterFactory(WalletModule module,
      Provider<WalletAnalyticsImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WalletAnalytics get() {
    return provideActivityPresenter(module, providerProvider);
  }

  public static ActivityPresenterFactory create(WalletModule module,
      Provider<WalletAnalyticsImpl> providerProvider) {
    return new ActivityPresenterFactory(module, providerProvider);
  }

  public static WalletAnalytics provideActivityPresenter(WalletModule instance,
      Provider<WalletAnalyticsImpl> providerProvider) {
    // The provider is resolved on each call, so whether one WalletAnalyticsImpl is shared depends
    // on the provider passed to create, not on this class.
    return proxyProvideActivityPresenter(instance, providerProvider.get());
  }

  public static WalletAnalytics proxyProvideActivityPresenter(WalletModule instance,
      WalletAnalyticsImpl provider) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWalletAnalytics(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
