/*
 * Dagger factory that returns the analytics tracking id String from AppModule, with no provider
 * involved.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  public StringFactory(AppModule module) {
    this.module = module;
  }

  public static StringFactory create(AppModule module) {
    return new StringFactory(module);
  }

  public static String resolve(AppModule module) {
    return provideNonNull(module);
  }

  public static String provideNonNull(AppModule module) {
    // If provideAnalyticsTrackingId returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideAnalyticsTrackingId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return resolve(module);
  }
}
