/*
 * Exposes the module's activity as an AppCompatActivity through Dagger's Factory interface. get(),
 * provideInstance and proxyProvideAppCompatActivity form a chain whose only state is the module,
 * so every call yields the activity the module was built with.
 */
package app.galrevan;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ProvideAppCompatActivityFactory implements Factory<androidx.appcompat.app.AppCompatActivity> {
  private final GalreVanModule module;

  public ProvideAppCompatActivityFactory(GalreVanModule module) {
    this.module = module;
  }

  @Override
  public androidx.appcompat.app.AppCompatActivity get() {
    return provideInstance(module);
  }

  public static ProvideAppCompatActivityFactory create(GalreVanModule module) {
    return new ProvideAppCompatActivityFactory(module);
  }

  public static androidx.appcompat.app.AppCompatActivity provideInstance(GalreVanModule module) {
    return proxyProvideAppCompatActivity(module);
  }

  public static androidx.appcompat.app.AppCompatActivity proxyProvideAppCompatActivity(GalreVanModule instance) {
    // A module built with a null activity makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
