/*
 * Supplies PiddAnalytics to Dagger by calling PiddPlanModule.providePiddAnalytics with a Context
 * read from the injected provider. get() goes through provideInstance to provideTracker, so a
 * caller that already holds a Context can call provideTracker directly and skip the provider.
 */
package app.pidd;

import android.content.Context;

import app.pidd.analytics.PiddAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerProviderFactory implements Factory<PiddAnalytics> {
  private final PiddPlanModule module;
  private final Provider<Context> contextProvider;

  public TrackerProviderFactory(PiddPlanModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackerProviderFactory create(PiddPlanModule module, Provider<Context> contextProvider) {
    return new TrackerProviderFactory(module, contextProvider);
  }

  public static PiddAnalytics provideInstance(PiddPlanModule module, Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, so each instance is built with whatever Context
    // the provider returns at that moment.
    return provideTracker(module, contextProvider.get());
  }

  public static PiddAnalytics provideTracker(PiddPlanModule module, Context context) {
    return Preconditions.checkNotNull(module.providePiddAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PiddAnalytics get() {
    return provideInstance(module, contextProvider);
  }
}
