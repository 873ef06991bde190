/*
 * Supplies Analytics2 by resolving a LoadTicketReporter from its provider and passing it through
 * FragmentModule.bindNavigator, which returns it unchanged. get() runs provideNavigator for the
 * provider lookup and proxyProvideNavigator for the module call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics2.Analytics2;
import app.analytics2.LoadTicketReporter;

public final class NavigatorFactory implements Factory<Analytics2> {
  private final FragmentModule module;

  private final Provider<LoadTicketReporter> providerProvider;

  public NavigatorFactory(FragmentModule module,
      Provider<LoadTicketReporter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Analytics2 get() {
    return provideNavigator(module, providerProvider);
  }

  public static NavigatorFactory create(FragmentModule module,
      Provider<LoadTicketReporter> providerProvider) {
    return new NavigatorFactory(module, providerProvider);
  }

  public static Analytics2 provideNavigator(FragmentModule instance,
      Provider<LoadTicketReporter> providerProvider) {
    // The provider is asked again on every get(), and nothing is kept here.
    return proxyProvideNavigator(instance, providerProvider.get());
  }

  public static Analytics2 proxyProvideNavigator(FragmentModule instance,
      LoadTicketReporter provider) {
    // bindNavigator returns its argument, so this check fails only if the provider yields null,
    // throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindNavigator(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
