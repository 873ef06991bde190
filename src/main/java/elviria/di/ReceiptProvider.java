/*
 * Dagger factory that supplies the elviria.update SelvoDorView, not the presenter-package
 * interface with the same simple name, from selvoDorView() on the FullTerms module.
 */
package elviria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import elviria.update.SelvoDorView;

public final class ReceiptProvider implements Factory<SelvoDorView> {
  private final FullTerms module;

  public ReceiptProvider(FullTerms module) {
    this.module = module;
  }

  @Override
  public SelvoDorView get() {
    return provideInstance(module);
  }

  public static ReceiptProvider create(FullTerms module) {
    return new ReceiptProvider(module);
  }

  public static SelvoDorView provideInstance(FullTerms module) {
    return provideSelvoDorView(module);
  }

  public static SelvoDorView provideSelvoDorView(FullTerms instance) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.selvoDorView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
