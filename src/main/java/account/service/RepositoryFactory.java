/*
 * Creates AuthRepository objects for a dependency injection graph from six providers: schedulers,
 * API, user session, a string, feature flags and crash reporter. create wraps the providers in a
 * factory once. Each later get() passes those same providers to newInstance, which resolves every
 * one and calls the AuthRepository constructor.
 */
package account.service;

import app.util3.CrashReporter;
import app.myaccount.injection.FeatureFlags;
import app.rx.SchedulerProvider;
import auth.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AuthRepository> {
  private final Provider<SchedulerProvider> schedulers;

  private final Provider<TrainApi> api;

  private final Provider<UserSession> authDao;

  private final Provider<String> uuid;

  private final Provider<FeatureFlags> featureToggleProvider;

  private final Provider<CrashReporter> crashReporter;

  public RepositoryFactory(Provider<SchedulerProvider> schedulers, Provider<TrainApi> api,
      Provider<UserSession> authDao, Provider<String> uuid,
      Provider<FeatureFlags> featureToggleProvider, Provider<CrashReporter> crashReporter) {
    this.schedulers = schedulers;
    this.api = api;
    this.authDao = authDao;
    this.uuid = uuid;
    this.featureToggleProvider = featureToggleProvider;
    this.crashReporter = crashReporter;
  }

  public static RepositoryFactory create(Provider<SchedulerProvider> schedulers,
      Provider<TrainApi> api, Provider<UserSession> authDao, Provider<String> uuid,
      Provider<FeatureFlags> featureToggleProvider, Provider<CrashReporter> crashReporter) {
    return new RepositoryFactory(schedulers, api, authDao, uuid, featureToggleProvider, crashReporter);
  }

  public static AuthRepository newInstance(Provider<SchedulerProvider> schedulers,
      Provider<TrainApi> api, Provider<UserSession> authDao, Provider<String> uuid,
      Provider<FeatureFlags> featureToggleProvider, Provider<CrashReporter> crashReporter) {
    // Every provider's get() runs here, once per new repository, so whether instances are shared
    // depends on how each provider is scoped. The arguments go in declaration order, which must
    // match the AuthRepository constructor; the string provider fills the uuid slot.
    return new AuthRepository(schedulers.get(), api.get(), authDao.get(), uuid.get(), featureToggleProvider.get(), crashReporter.get());
  }

  @Override
  public AuthRepository get() {
    return newInstance(schedulers, api, authDao, uuid, featureToggleProvider, crashReporter);
  }
}
