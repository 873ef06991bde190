/*
 * Supplies a RefreshLabelSource by resolving a Context and a FlavourProvider from their providers
 * and handing both to WalletModule.provideWalletFormatter. get() goes through the static
 * provideActivityApiClient, which resolves the two providers. It then goes through
 * proxyProvideActivityApiClient, which makes the module call and rejects a null result.
 */
package app.di3;

import android.content.Context;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ticket.mapping.RefreshLabelSource;

public final class ActivityApiClientFactory implements Factory<RefreshLabelSource> {
  private final WalletModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FlavourProvider> settingsProvider;

  public ActivityApiClientFactory(WalletModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RefreshLabelSource get() {
    return provideActivityApiClient(module, contextProvider, settingsProvider);
  }

  public static ActivityApiClientFactory create(WalletModule module,
      Provider<Context> contextProvider, Provider<FlavourProvider> settingsProvider) {
    return new ActivityApiClientFactory(module, contextProvider, settingsProvider);
  }

  public static RefreshLabelSource provideActivityApiClient(WalletModule instance,
      Provider<Context> contextProvider, Provider<FlavourProvider> settingsProvider) {
    // Java evaluates arguments left to right, so the context provider is resolved before the
    // settings provider. Both are resolved again on every call, since this class keeps no
    // instance.
    return proxyProvideActivityApiClient(instance, contextProvider.get(), settingsProvider.get());
  }

  public static RefreshLabelSource proxyProvideActivityApiClient(WalletModule instance,
      Context context, FlavourProvider settingsProvider) {
    // A null from the module method throws NullPointerException with this message, so null never
    // reaches the dependent object.
    return Preconditions.checkNotNull(instance.provideWalletFormatter(context, settingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
