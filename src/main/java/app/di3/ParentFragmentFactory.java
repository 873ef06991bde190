/*
 * Supplies the WalletFragment's parent as a ChildPlanFragment via
 * FragmentModule.provideParentFragment, through provideParentFragment and
 * proxyProvideParentFragment.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.planning.child.ChildPlanFragment;

public final class ParentFragmentFactory implements Factory<ChildPlanFragment> {
  private final FragmentModule module;

  public ParentFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public ChildPlanFragment get() {
    return provideParentFragment(module);
  }

  public static ParentFragmentFactory create(FragmentModule module) {
    return new ParentFragmentFactory(module);
  }

  public static ChildPlanFragment provideParentFragment(FragmentModule instance) {
    return proxyProvideParentFragment(instance);
  }

  public static ChildPlanFragment proxyProvideParentFragment(FragmentModule instance) {
    // A parent of another type fails with ClassCastException inside the module. A fragment with no
    // parent gives null, which this check turns into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideParentFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
