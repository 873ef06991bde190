/*
 * Supplies a SelvoDorView for Dagger from the module's provideParentController, calling it afresh
 * on every get with no other inputs.
 */
package app.selvodor;

import app.payment.wallet.SelvoDorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSelvoDorViewFactory implements Factory<SelvoDorView> {
  private final SelvoDorModule module;

  public ProvideSelvoDorViewFactory(SelvoDorModule module) {
    this.module = module;
  }

  public static ProvideSelvoDorViewFactory create(SelvoDorModule module) {
    return new ProvideSelvoDorViewFactory(module);
  }

  public static SelvoDorView provide(SelvoDorModule instance) {
    return proxyProvideParentController(instance);
  }

  public static SelvoDorView proxyProvideParentController(SelvoDorModule instance) {
    // Rejects a null view with a NullPointerException carrying this message instead of returning
    // it to the caller.
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelvoDorView get() {
    return provide(module);
  }
}
