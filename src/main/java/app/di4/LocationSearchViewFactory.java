package app.di4;

import search.presenters.LocationSearchPresenter;
import search.presenters.LocationSearchView;

/**
 * Provides a LocationSearchView from a presenter through ActivityModule.bindPresenter.
 */
public final class LocationSearchViewFactory implements v60.d_2<LocationSearchView> {
    private final ActivityModule module;
    /**
     * Supplies the presenter; get() reads it again on each call.
     */
    private final w70.a_2<LocationSearchPresenter> presenter;

    public LocationSearchViewFactory(ActivityModule activityModule, w70.a_2<LocationSearchPresenter> provider) {
        this.module = activityModule;
        this.presenter = provider;
    }

    public static LocationSearchViewFactory create(ActivityModule activityModule, w70.a_2<LocationSearchPresenter> provider) {
        return new LocationSearchViewFactory(activityModule, provider);
    }

    public static LocationSearchView provideInstance(ActivityModule activityModule, w70.a_2<LocationSearchPresenter> provider) {
        return provideLocationSearchView(activityModule, provider.get());
    }

    public static LocationSearchView provideLocationSearchView(ActivityModule activityModule, LocationSearchPresenter locationSearchPresenter) {
        // The presenter is returned as the view type, so it has to implement LocationSearchView.
        return v60.g_2.c(activityModule.bindPresenter(locationSearchPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationSearchView get() {
        // This factory caches nothing, so any sharing of the presenter comes from its provider.
        return provideInstance(this.module, this.presenter);
    }
}
