/*
 * Supplies the app.brirofen.BriroFenView binding from the module's getFragment() result and throws
 * if that is null. No other input is needed, so get() just passes the stored module down.
 */
package app.di;

import app.brirofen.BriroFenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fare selection view is the module's fragment itself, exposed under the BriroFenView
 * type.
 */
public final class BriroFenViewProviderFactory implements Factory<BriroFenView> {
  private final FragmentModule module;

  public BriroFenViewProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static BriroFenViewProviderFactory create(FragmentModule module) {
    return new BriroFenViewProviderFactory(module);
  }

  public static BriroFenView provideBriroFenView(FragmentModule instance) {
    return proxyProvideBriroFenView(instance);
  }

  public static BriroFenView proxyProvideBriroFenView(FragmentModule instance) {
    // Throws NullPointerException with this message when the module returns no fragment.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BriroFenView get() {
    return provideBriroFenView(module);
  }
}
