/*
 * Supplies SelvoDorView to Dagger from PiddPlanModule.provideParentController and needs no other
 * dependency. get(), provideInstance and provideRepository form a single chain that ends in that
 * module call.
 */
package app.pidd;

import dashboard.SelvoDorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements Factory<SelvoDorView> {
  private final PiddPlanModule module;

  public RepositoryProviderFactory(PiddPlanModule module) {
    this.module = module;
  }

  public static RepositoryProviderFactory create(PiddPlanModule module) {
    return new RepositoryProviderFactory(module);
  }

  public static SelvoDorView provideInstance(PiddPlanModule module) {
    return provideRepository(module);
  }

  public static SelvoDorView provideRepository(PiddPlanModule module) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public SelvoDorView get() {
    return provideInstance(module);
  }
}
