package app.di;

import app.payment.wallet.ParentListener;
import dagger.internal.Factory;

/**
 * Provides the module's parent listener with no null check, so it may come back as null.
 */
public final class ParentListenerProviderFactory implements Factory<ParentListener> {
  private final FragmentModule module;

  public ParentListenerProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static ParentListenerProviderFactory create(FragmentModule module) {
    return new ParentListenerProviderFactory(module);
  }

  public static ParentListener provideParentListener(FragmentModule instance) {
    return proxyProvideParentListener(instance);
  }

  public static ParentListener proxyProvideParentListener(FragmentModule instance) {
    return instance.getParentListener();
  }

  @Override
  public ParentListener get() {
    return provideParentListener(module);
  }
}
