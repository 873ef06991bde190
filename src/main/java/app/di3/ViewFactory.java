/*
 * Supplies the wallet fragment typed as WalletTicketCallbacks via FragmentModule.provideView,
 * through provideView and proxyProvideView.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallet.WalletTicketCallbacks;

public final class ViewFactory implements Factory<WalletTicketCallbacks> {
  private final FragmentModule module;

  public ViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public WalletTicketCallbacks get() {
    return provideView(module);
  }

  public static ViewFactory create(FragmentModule module) {
    return new ViewFactory(module);
  }

  public static WalletTicketCallbacks provideView(FragmentModule instance) {
    return proxyProvideView(instance);
  }

  public static WalletTicketCallbacks proxyProvideView(FragmentModule instance) {
    // This is the same fragment object that FragmentRefFactory supplies as WalletView. A null
    // fragment throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
