/*
 * Dagger factory for PasswordRules built by AppModule.provideRoutingService, with no dependencies.
 * get() runs provideInstance and then proxyProvide, which throws a NullPointerException if the
 * module returns null.
 */
package app.di4;

import app.util2.PasswordRules;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePasswordRulesFactory implements Factory<PasswordRules> {
  private final AppModule module;

  public ProvidePasswordRulesFactory(AppModule module) {
    this.module = module;
  }

  @Override public PasswordRules get() {
    return provideInstance(module);
  }

  public static ProvidePasswordRulesFactory create(AppModule module) {
    return new ProvidePasswordRulesFactory(module);
  }

  public static PasswordRules provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static PasswordRules proxyProvide(AppModule instance) {
    // The module is called again on each get(), and any reuse is up to the module.
    return Preconditions.checkNotNull(instance.provideRoutingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
