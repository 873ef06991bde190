/*
 * Dagger factory that builds SeasonOptionsService from a CalendarProvider through
 * AppModule.provideTimeProvider. get() passes the stored provider to provideInstance, which
 * resolves it, and proxyProvide calls the module and throws a NullPointerException if the service
 * is null.
 */
package app.di4;

import app.rx.CalendarProvider;
import app.rx.SeasonOptionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSeasonOptionsServiceFactory implements Factory<SeasonOptionsService> {
  private final AppModule module;

  /**
   * Yields the CalendarProvider handed to the module; it is resolved once per get(), so each
   * service built receives the value that is current at that call.
   */
  private final Provider<CalendarProvider> contextProvider;

  public ProvideSeasonOptionsServiceFactory(AppModule module, Provider<CalendarProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SeasonOptionsService get() {
    return provideInstance(module, contextProvider);
  }

  public static ProvideSeasonOptionsServiceFactory create(AppModule module,
      Provider<CalendarProvider> contextProvider) {
    return new ProvideSeasonOptionsServiceFactory(module, contextProvider);
  }

  public static SeasonOptionsService provideInstance(AppModule module,
      Provider<CalendarProvider> contextProvider) {
    return proxyProvide(module, contextProvider.get());
  }

  public static SeasonOptionsService proxyProvide(AppModule instance,
      CalendarProvider calendarProvider) {
    return Preconditions.checkNotNull(instance.provideTimeProvider(calendarProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
