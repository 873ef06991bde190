/*
 * Dagger factory for a String taken from ServiceModule.provideModuleString, with no dependencies;
 * get() runs provideInstance and then proxyProvide, and a null string throws a
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModuleStringFactory implements Factory<String> {
  private final ServiceModule module;

  public ProvideModuleStringFactory(ServiceModule module) {
    this.module = module;
  }

  @Override public String get() {
    return provideInstance(module);
  }

  public static ProvideModuleStringFactory create(ServiceModule module) {
    return new ProvideModuleStringFactory(module);
  }

  public static String provideInstance(ServiceModule module) {
    return proxyProvide(module);
  }

  /**
   * The module is asked on every call, so the factory never holds the string.
   */
  public static String proxyProvide(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideModuleString(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
