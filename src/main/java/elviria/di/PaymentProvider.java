/*
 * Dagger factory for RaldaVanView, built the same way as the other module-backed factories. get()
 * pulls a presenter from the stored provider and asks the FullTerms module for the view through
 * raldaVanView.
 */
package elviria.di;

import app.raldavan.RaldaVanView;
import app.raldavan.ElviRiaPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Presenter type here is the raldavan one, not the elviria presenter used by
 * DataSourceProvider.
 */
public final class PaymentProvider implements Factory<RaldaVanView> {
  private final FullTerms module;

  private final Provider<ElviRiaPresenter> acceptorProvider;

  public PaymentProvider(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    this.module = module;
    this.acceptorProvider = acceptorProvider;
  }

  @Override
  public RaldaVanView get() {
    return provideInstance(module, acceptorProvider);
  }

  public static PaymentProvider create(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    return new PaymentProvider(module, acceptorProvider);
  }

  public static RaldaVanView provideInstance(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    // Calls get() on the presenter provider once for every view requested.
    return provideRaldaVanView(module, acceptorProvider.get());
  }

  public static RaldaVanView provideRaldaVanView(FullTerms instance,
      ElviRiaPresenter presenter) {
    // A null from raldaVanView throws a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNull(instance.raldaVanView(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
