/*
 * Supplies the ChildPlanFragment returned by WalletModule.provideTicketsController. It needs no
 * input beyond the module held since construction.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.planning.child.ChildPlanFragment;

public final class ActivityParentFragmentFactory implements Factory<ChildPlanFragment> {
  private final WalletModule module;

  public ActivityParentFragmentFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ChildPlanFragment get() {
    return provideActivityParentFragment(module);
  }

  public static ActivityParentFragmentFactory create(WalletModule module) {
    return new ActivityParentFragmentFactory(module);
  }

  public static ChildPlanFragment provideActivityParentFragment(WalletModule instance) {
    return proxyProvideActivityParentFragment(instance);
  }

  public static ChildPlanFragment proxyProvideActivityParentFragment(WalletModule instance) {
    // The module is called anew on every get(). A null result throws NullPointerException with
    // this message rather than reaching the injected object.
    return Preconditions.checkNotNull(instance.provideTicketsController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
