/*
 * Binds LocationSearchView to a LocationSearchPresenter. Each get resolves the presenter from its
 * provider and hands it to ActivityModule's bindPresenter, and the result is what injected classes
 * receive as the view. The static create, provideInstance and provideLocationSearchView methods
 * repeat these steps for code that has the module and provider but no factory.
 */
package app.di4;

import search.presenters.LocationSearchPresenter;
import search.presenters.LocationSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationSearchViewFactory implements Factory<LocationSearchView> {
    private final ActivityModule module;
    /**
     * Resolved on each get, so the presenter's own scope, not this factory, decides whether
     * callers share one presenter.
     */
    private final Provider<LocationSearchPresenter> presenter;

    public LocationSearchViewFactory(ActivityModule activityModule, Provider<LocationSearchPresenter> provider) {
        this.module = activityModule;
        this.presenter = provider;
    }

    public static LocationSearchViewFactory create(ActivityModule activityModule, Provider<LocationSearchPresenter> provider) {
        return new LocationSearchViewFactory(activityModule, provider);
    }

    public static LocationSearchView provideInstance(ActivityModule activityModule, Provider<LocationSearchPresenter> provider) {
        return provideLocationSearchView(activityModule, provider.get());
    }

    public static LocationSearchView provideLocationSearchView(ActivityModule activityModule, LocationSearchPresenter locationSearchPresenter) {
        // A null from bindPresenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(activityModule.bindPresenter(locationSearchPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationSearchView get() {
        return provideInstance(this.module, this.presenter);
    }
}
