/*
 * Binds the SelvoDorView type from app.payment.wallet to the fragment module's getParentListener()
 * result, which is read again on each get().
 */
package app.di;

import app.payment.wallet.SelvoDorView;
import dagger.internal.Factory;

public final class ParentListenerProviderFactory implements Factory<SelvoDorView> {
  private final FragmentModule module;

  public ParentListenerProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static ParentListenerProviderFactory create(FragmentModule module) {
    return new ParentListenerProviderFactory(module);
  }

  public static SelvoDorView provideParentListener(FragmentModule instance) {
    return proxyProvideParentListener(instance);
  }

  public static SelvoDorView proxyProvideParentListener(FragmentModule instance) {
    // No null check: a null listener from the module passes straight through to whatever is
    // injected with it.
    return instance.getParentListener();
  }

  @Override
  public SelvoDorView get() {
    return provideParentListener(module);
  }
}
