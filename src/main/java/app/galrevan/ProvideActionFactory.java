/*
 * get() delegates to the static provideInstance, which resolves the provider and hands the impl to
 * proxyProvideAction. The static methods let callers build the presenter without a factory
 * instance. The factory keeps only the module and provider given to its constructor or to create.
 */
package app.galrevan;

import app.busticketpresenter.GalreVanPresenter;
import app.busticketpresenter.GalreVanPresenterImpl;
import app.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for GalreVanPresenter that pulls an impl from the provider on each get() and
 * returns it through the module's binding.
 */
public final class ProvideActionFactory implements Factory<GalreVanPresenter> {
  private final GalreVanModule module;

  private final Provider<GalreVanPresenterImpl> provider;

  public ProvideActionFactory(GalreVanModule module,
      Provider<GalreVanPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GalreVanPresenter get() {
    return provideInstance(module, provider);
  }

  public static ProvideActionFactory create(GalreVanModule module,
      Provider<GalreVanPresenterImpl> provider) {
    return new ProvideActionFactory(module, provider);
  }

  public static GalreVanPresenter provideInstance(GalreVanModule module,
      Provider<GalreVanPresenterImpl> provider) {
    return proxyProvideAction(module, provider.get());
  }

  public static GalreVanPresenter proxyProvideAction(GalreVanModule instance,
      GalreVanPresenterImpl impl) {
    // provideAction returns its argument unchanged, so a null impl from the provider ends here as
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAction(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
