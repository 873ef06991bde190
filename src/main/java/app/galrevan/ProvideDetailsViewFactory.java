/*
 * Hands GalreVanView requests to GalreVanModule.provideView, which returns the activity held by
 * the module, so this view and the object from ProvideAppCompatActivityFactory are the same.
 */
package app.galrevan;

import app.busticketview.GalreVanView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for GalreVanView that returns the module's activity. A null activity throws
 * NullPointerException.
 */
public final class ProvideDetailsViewFactory implements Factory<GalreVanView> {
  private final GalreVanModule module;

  public ProvideDetailsViewFactory(GalreVanModule module) {
    this.module = module;
  }

  @Override
  public GalreVanView get() {
    return provideInstance(module);
  }

  public static ProvideDetailsViewFactory create(GalreVanModule module) {
    return new ProvideDetailsViewFactory(module);
  }

  /**
   * The static entry points let a caller get the view without creating a factory instance.
   */
  public static GalreVanView provideInstance(GalreVanModule module) {
    return proxyProvideView(module);
  }

  public static GalreVanView proxyProvideView(GalreVanModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
