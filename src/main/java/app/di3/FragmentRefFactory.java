/*
 * Supplies the wallet fragment itself, typed as WalletView, via FragmentModule.provideFragment,
 * through provideFragmentRef and proxyProvideFragmentRef.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallet.WalletView;

public final class FragmentRefFactory implements Factory<WalletView> {
  private final FragmentModule module;

  public FragmentRefFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public WalletView get() {
    return provideFragmentRef(module);
  }

  public static FragmentRefFactory create(FragmentModule module) {
    return new FragmentRefFactory(module);
  }

  public static WalletView provideFragmentRef(FragmentModule instance) {
    return proxyProvideFragmentRef(instance);
  }

  public static WalletView proxyProvideFragmentRef(FragmentModule instance) {
    // Returns the module's stored fragment, so every get() yields the same object. A null fragment
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
