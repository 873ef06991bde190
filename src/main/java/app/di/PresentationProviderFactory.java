package app.di;

import app.selvodor.ui.SelvoDorPresentation;
import app.selvodor.ui.SelvoDorPresentationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SelvoDorPresentation to whatever the module builds from a
 * SelvoDorPresentationImpl.
 */
public final class PresentationProviderFactory implements Factory<SelvoDorPresentation> {
  private final FragmentModule module;

  private final Provider<SelvoDorPresentationImpl> viewProvider;

  public PresentationProviderFactory(FragmentModule module, Provider<SelvoDorPresentationImpl> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PresentationProviderFactory create(FragmentModule module,
      Provider<SelvoDorPresentationImpl> viewProvider) {
    return new PresentationProviderFactory(module, viewProvider);
  }

  public static SelvoDorPresentation providePresentation(FragmentModule instance,
      Provider<SelvoDorPresentationImpl> viewProvider) {
    // The implementation is resolved on every call and handed to the module to wrap or return.
    return proxyProvidePresentation(instance, viewProvider.get());
  }

  public static SelvoDorPresentation proxyProvidePresentation(FragmentModule instance,
      SelvoDorPresentationImpl viewProvider) {
    // A null from the module throws NullPointerException here, so consumers never see null.
    return Preconditions.checkNotNull(instance.providePresentation(viewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelvoDorPresentation get() {
    return providePresentation(module, viewProvider);
  }
}
