/*
 * Dagger factory that supplies a RemoteConfigProvider. get calls resolve, which takes a
 * FirebaseConfigProvider from the provider and passes it to AppModule.provideRemoteConfigProvider,
 * and provideNonNull rejects a null result.
 */
package app.di4;

import app.config2.FirebaseConfigProvider;
import app.config2.RemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyModelFactory implements Factory<RemoteConfigProvider> {
  private final AppModule module;

  private final Provider<FirebaseConfigProvider> provider;

  public JourneyModelFactory(AppModule module, Provider<FirebaseConfigProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyModelFactory create(AppModule module,
      Provider<FirebaseConfigProvider> provider) {
    return new JourneyModelFactory(module, provider);
  }

  public static RemoteConfigProvider resolve(AppModule module,
      Provider<FirebaseConfigProvider> provider) {
    return provideNonNull(module, provider.get());
  }

  public static RemoteConfigProvider provideNonNull(AppModule module,
      FirebaseConfigProvider provider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get either returns a value or throws.
    return Preconditions.checkNotNull(module.provideRemoteConfigProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigProvider get() {
    // No caching here: each call draws from the provider and calls the module again.
    return resolve(module, provider);
  }
}
