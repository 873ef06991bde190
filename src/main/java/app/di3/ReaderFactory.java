/*
 * Supplies a WalletContract by resolving a WalletPresenter and passing it through
 * FragmentModule.bindReader, which returns it unchanged. get() goes through provideReader for the
 * provider lookup and proxyProvideReader for the module call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.wallet2.WalletContract;
import app.wallet2.WalletPresenter;

public final class ReaderFactory implements Factory<WalletContract> {
  private final FragmentModule module;

  private final Provider<WalletPresenter> providerProvider;

  public ReaderFactory(FragmentModule module, Provider<WalletPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WalletContract get() {
    return provideReader(module, providerProvider);
  }

  public static ReaderFactory create(FragmentModule module,
      Provider<WalletPresenter> providerProvider) {
    return new ReaderFactory(module, providerProvider);
  }

  public static WalletContract provideReader(FragmentModule instance,
      Provider<WalletPresenter> providerProvider) {
    // The provider is resolved again on every get().
    return proxyProvideReader(instance, providerProvider.get());
  }

  public static WalletContract proxyProvideReader(FragmentModule instance,
      WalletPresenter provider) {
    // bindReader is protected, and this call compiles because this class shares FragmentModule's
    // package. A null from the provider throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindReader(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
