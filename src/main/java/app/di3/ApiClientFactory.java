/*
 * Builds a RefreshLabelSource from a Context and a FlavourProvider by calling
 * FragmentModule.provideApiClient, which constructs a new RefreshLabelProvider each time. get()
 * passes through provideApiClient, which resolves both providers, and then through
 * proxyProvideApiClient, which calls the module.
 */
package app.di3;

import android.content.Context;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ticket.mapping.RefreshLabelSource;

public final class ApiClientFactory implements Factory<RefreshLabelSource> {
  private final FragmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FlavourProvider> settingsProvider;

  public ApiClientFactory(FragmentModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RefreshLabelSource get() {
    return provideApiClient(module, contextProvider, settingsProvider);
  }

  public static ApiClientFactory create(FragmentModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> settingsProvider) {
    return new ApiClientFactory(module, contextProvider, settingsProvider);
  }

  public static RefreshLabelSource provideApiClient(FragmentModule instance,
      Provider<Context> contextProvider, Provider<FlavourProvider> settingsProvider) {
    // Each get() resolves the context provider and then the settings provider in argument order.
    // Through the module, every call yields a fresh RefreshLabelProvider.
    return proxyProvideApiClient(instance, contextProvider.get(), settingsProvider.get());
  }

  public static RefreshLabelSource proxyProvideApiClient(FragmentModule instance, Context context,
      FlavourProvider settingsProvider) {
    // A null would throw NullPointerException with this message. The module method shown returns a
    // newly constructed object.
    return Preconditions.checkNotNull(instance.provideApiClient(context, settingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
