/*
 * Dagger factory for a String that AppModule.provideDeviceUuidKey derives from the
 * PreferencesManager. get() passes the stored provider to provideInstance, which resolves the
 * manager, and proxyProvide makes the module call, throwing a NullPointerException if the key is
 * null.
 */
package app.di4;

import com.selridex.app.persistence.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePreferencesStringFactory implements Factory<String> {
  private final AppModule module;

  /**
   * Because ProvideModuleStringFactory also yields String, the component decides which String
   * binding each consumer gets; this factory only resolves the manager on each call.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ProvidePreferencesStringFactory(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override public String get() {
    return provideInstance(module, preferencesManagerProvider);
  }

  public static ProvidePreferencesStringFactory create(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ProvidePreferencesStringFactory(module, preferencesManagerProvider);
  }

  public static String provideInstance(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return proxyProvide(module, preferencesManagerProvider.get());
  }

  public static String proxyProvide(AppModule instance, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.provideDeviceUuidKey(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
