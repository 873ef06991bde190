/*
 * Dagger factory that produces AuthAnalytics from an AuthAnalyticsReporter through
 * ServiceModule.provideAuthAnalytics. get() hands the stored provider to provideInstance, which
 * resolves the reporter, and proxyProvide makes the module call and throws a NullPointerException
 * with the fixed message if the module returns null.
 */
package app.di4;

import app.auth.AuthAnalytics;
import app.auth.AuthAnalyticsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final ServiceModule module;

  private final Provider<AuthAnalyticsReporter> authAnalyticsReporterProvider;

  public ProvideAuthAnalyticsFactory(ServiceModule module,
      Provider<AuthAnalyticsReporter> authAnalyticsReporterProvider) {
    this.module = module;
    this.authAnalyticsReporterProvider = authAnalyticsReporterProvider;
  }

  @Override public AuthAnalytics get() {
    return provideInstance(module, authAnalyticsReporterProvider);
  }

  public static ProvideAuthAnalyticsFactory create(ServiceModule module,
      Provider<AuthAnalyticsReporter> authAnalyticsReporterProvider) {
    return new ProvideAuthAnalyticsFactory(module, authAnalyticsReporterProvider);
  }

  public static AuthAnalytics provideInstance(ServiceModule module,
      Provider<AuthAnalyticsReporter> authAnalyticsReporterProvider) {
    // The reporter is fetched on every call, so each get() runs the module method again with
    // whatever instance that provider returns.
    return proxyProvide(module, authAnalyticsReporterProvider.get());
  }

  public static AuthAnalytics proxyProvide(ServiceModule instance,
      AuthAnalyticsReporter authAnalyticsReporter) {
    return Preconditions.checkNotNull(instance.provideAuthAnalytics(authAnalyticsReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
