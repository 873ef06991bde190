/*
 * Dagger factory exposing the Activity held by SavedPlacesModule; each get() calls provideActivity
 * on the module, which returns the SavedPlacesActivity it was constructed with.
 */
package savedplaces.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SavedPlacesModule module;

  public ActivityModule_ProvideActivityFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(SavedPlacesModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(SavedPlacesModule instance) {
    return provideActivity(instance);
  }

  public static Activity provideActivity(SavedPlacesModule instance) {
    // A module built with a null activity makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
