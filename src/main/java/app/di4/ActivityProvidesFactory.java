/*
 * Dagger Factory that yields the Activity held by an ActivityModule. get(), createProvided and
 * provideActivity all end in getStateHolder followed by a non-null check. Nothing is cached, so
 * each get() reads the module again.
 */
package app.di4;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvidesFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvidesFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static ActivityProvidesFactory create(ActivityModule activityModule) {
        return new ActivityProvidesFactory(activityModule);
    }

    public static Activity createProvided(ActivityModule module) {
        return provideActivity(module);
    }

    public static Activity provideActivity(ActivityModule activityModule) {
        Activity activity = activityModule.getStateHolder();
        // Throws NullPointerException with this message if the module's controller is null, so a
        // null never reaches an injection site.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public Activity get() {
        // Delegates on every call; holds no copy of the result.
        return createProvided(this.module);
    }
}
