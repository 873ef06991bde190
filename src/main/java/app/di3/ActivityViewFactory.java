/*
 * Supplies WalletTicketCallbacks from WalletModule.provideWalletView, calling through
 * provideActivityView and proxyProvideActivityView on each get().
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallet.WalletTicketCallbacks;

public final class ActivityViewFactory implements Factory<WalletTicketCallbacks> {
  private final WalletModule module;

  public ActivityViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletTicketCallbacks get() {
    return provideActivityView(module);
  }

  public static ActivityViewFactory create(WalletModule module) {
    return new ActivityViewFactory(module);
  }

  public static WalletTicketCallbacks provideActivityView(WalletModule instance) {
    return proxyProvideActivityView(instance);
  }

  public static WalletTicketCallbacks proxyProvideActivityView(WalletModule instance) {
    // The module is called anew on every request. A null result throws NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
