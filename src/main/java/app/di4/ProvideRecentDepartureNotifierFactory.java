/*
 * Dagger factory that exposes OnRecentDepartureBoardChangedNotifier by resolving the
 * OnRecentDepartureBoardChangedNotifierImpl and passing it to
 * AppModule.provideRecentDepartureBoardNotifier. get() goes through provideInstance, which fetches
 * the implementation, and proxyProvide, which makes the module call and throws a
 * NullPointerException with the fixed message if it returns null.
 */
package app.di4;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRecentDepartureNotifierFactory implements Factory<OnRecentDepartureBoardChangedNotifier> {
  private final AppModule module;

  /**
   * Supplies the concrete implementation; the module takes it as an argument and returns the
   * interface type, so consumers of this binding see only OnRecentDepartureBoardChangedNotifier.
   */
  private final Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierImplProvider;

  public ProvideRecentDepartureNotifierFactory(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierImplProvider) {
    this.module = module;
    this.notifierImplProvider = notifierImplProvider;
  }

  @Override public OnRecentDepartureBoardChangedNotifier get() {
    return provideInstance(module, notifierImplProvider);
  }

  public static ProvideRecentDepartureNotifierFactory create(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierImplProvider) {
    return new ProvideRecentDepartureNotifierFactory(module, notifierImplProvider);
  }

  public static OnRecentDepartureBoardChangedNotifier provideInstance(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> notifierImplProvider) {
    // The implementation is fetched on each call, and whether it is one shared object depends on
    // that provider's scoping.
    return proxyProvide(module, notifierImplProvider.get());
  }

  public static OnRecentDepartureBoardChangedNotifier proxyProvide(AppModule instance,
      OnRecentDepartureBoardChangedNotifierImpl notifierImpl) {
    return Preconditions.checkNotNull(instance.provideRecentDepartureBoardNotifier(notifierImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
