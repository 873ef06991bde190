/*
 * Dagger module whose bindings all come from one bus calling points fragment. The fragment's
 * parent serves as the route search view. The presenter gets the fragment's activity and a pager
 * adapter over its child fragment manager.
 */
package callingpoints;

import app.bus.callingpoint.BusCallingPointPagerAdapter;
import app.bus.callingpoint.BusCallingPointPresenter;
import app.bus.callingpoint.BusCallingPointView;
import app.config4.FeatureFlags;
import app.journey.RouteSearchView;
import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the bus calling points screen: the route search screen it sits in and the presenter
 * of its stops and map tabs.
 */
@Module
public class BusCallingPointsModule {

    private final BusCallingPointsFragment fragment;

    public BusCallingPointsModule(BusCallingPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RouteSearchView provideParentController() {
        return (RouteSearchView) fragment.getParentFragment();
    }

    @Provides
    public BusCallingPointView providePresenter(FeatureFlags featureFlags) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // presenter can only be provided after attachment.
        return new BusCallingPointPresenter(fragment, fragment.requireActivity(),
                new BusCallingPointPagerAdapter(fragment.getChildFragmentManager()), fragment, featureFlags);
    }
}
