/*
 * Adapts a BriroFenPresentation into a BriroFenView binding. get() resolves a presentation from
 * the provider, passes it to the module's providePresentation and rejects a null result. The bound
 * type is app.brirofen.view.BriroFenView, a distinct type from the app.brirofen.BriroFenView that
 * BriroFenViewProviderFactory supplies.
 */
package app.di;

import app.brirofen.view.BriroFenPresentation;
import app.brirofen.view.BriroFenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BriroFenView to whatever the module builds from a
 * BriroFenPresentation.
 */
public final class PresentationProviderFactory implements Factory<BriroFenView> {
  private final FragmentModule module;

  private final Provider<BriroFenPresentation> viewProvider;

  public PresentationProviderFactory(FragmentModule module, Provider<BriroFenPresentation> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PresentationProviderFactory create(FragmentModule module,
      Provider<BriroFenPresentation> viewProvider) {
    return new PresentationProviderFactory(module, viewProvider);
  }

  public static BriroFenView providePresentation(FragmentModule instance,
      Provider<BriroFenPresentation> viewProvider) {
    // The provider is resolved on every call, so each request gets whatever presentation the
    // provider gives at that moment.
    return proxyProvidePresentation(instance, viewProvider.get());
  }

  public static BriroFenView proxyProvidePresentation(FragmentModule instance,
      BriroFenPresentation viewProvider) {
    return Preconditions.checkNotNull(instance.providePresentation(viewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BriroFenView get() {
    return providePresentation(module, viewProvider);
  }
}
