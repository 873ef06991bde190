/*
 * Drives the bus calling-points screen. onViewCreated binds the layout, sets the toolbar title
 * from the route's bus number, attaches the pager adapter and watches page changes. It also shows
 * or hides the favourite indicator according to a feature flag. showResult later fills the adapter
 * with the list and map tabs and links the tab layout to the pager. The map tab is told whether it
 * is on screen through setPageSelected, and selectedPage tracks the page last reported.
 * onViewCreated must run before showResult or setFavouriteEnabled, because both use the binding it
 * creates.
 */
package app.bus.callingpoint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import app.bus.callingpoint.map.BusCallingPointMapFragment;
import app.bus.route.RouteInfo;
import app.config4.FeatureFlags;
import operators.OperatorGroup;
import app.ui.binding2.CallingPointsBusBinding;

public class BusCallingPointPresenter implements BusCallingPointView {
    private final Activity activity;
    private final RouteInfo routeInfo;
    private final BusCallingPointPagerAdapter pagerAdapter;
    private final FavouriteView.FavouriteClickListener favouriteClickListener;
    private final FeatureFlags featureToggles;

    private CallingPointsBusBinding binding;
    /**
     * -1 means no page recorded yet, so a first selection that comes before showResult always
     * counts as a change.
     */
    private int selectedPage = -1;

    public BusCallingPointPresenter(RouteInfo routeInfo, Activity activity, BusCallingPointPagerAdapter pagerAdapter,
            FavouriteView.FavouriteClickListener favouriteClickListener, FeatureFlags featureToggles) {
        this.routeInfo = routeInfo;
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        this.favouriteClickListener = favouriteClickListener;
        this.featureToggles = featureToggles;
    }

    /**
     * Binding is null until onViewCreated has run.
     */
    @Override
    public void setFavouriteEnabled(boolean isEnabled) {
        binding.favouriteIndicator.setFavouriteIndicatorEnabled(isEnabled);
    }

    @Override
    public void showResult(BusServiceResult data, OperatorGroup operatorGroup, String fromStopCode, BusCallingPointMapListener listener) {
        // Tabs are added only while the adapter is empty, so a repeated result doesn't append a
        // second list and map pair. Later calls keep showing fragments built from the first data.
        if (pagerAdapter.getCount() == 0) {
            pagerAdapter.addTabs(data.getData(), operatorGroup, fromStopCode, listener);
        }

        // Setting the adapter again and re-linking the tab layout makes the pager and tabs show
        // the fragments just added.
        binding.busCallingPointsViewPager.setAdapter(pagerAdapter);
        binding.busCallingPointsTabLayout.setupWithViewPager(binding.busCallingPointsViewPager);
        ((BusCallingPointMapFragment) pagerAdapter.getItem(1)).setPageSelected(false);
        // Syncing selectedPage to the current item means the listener only reports later moves to
        // the map tab.
        selectedPage = binding.busCallingPointsViewPager.getCurrentItem();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Every other method here that touches views depends on this binding.
        binding = CallingPointsBusBinding.bind(view);

        // The injected Activity must be an AppCompatActivity; otherwise this cast throws
        // ClassCastException.
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar(binding.callingPointsToolbar);
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        compatActivity.getSupportActionBar().setTitle(activity.getString(R.string.title_calling_points_bus_number, routeInfo.getBusNumber()));
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The adapter may still be empty here; showResult adds the tabs and attaches it again.
        binding.busCallingPointsViewPager.setAdapter(pagerAdapter);

        // Tells the map tab (position 1) whether it is the selected page.
        binding.busCallingPointsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Repeat reports for the same page are skipped. Moving from 0 to 1 sends true to
                // the map, and moving from 1 to 0 sends false.
                if (position != selectedPage) {
                    selectedPage = position;
                    ((BusCallingPointMapFragment) pagerAdapter.getItem(1)).setPageSelected(selectedPage == 1);
                }
            }

        });

        // With the flag off, INVISIBLE hides the indicator but keeps its layout space, and no
        // click listener is attached.
        if (featureToggles.isFavouritesBusRouteEnabled()) {
            binding.favouriteIndicator.setVisibility(View.VISIBLE);
            binding.favouriteIndicator.setFavouriteClickListener(favouriteClickListener);
        } else {
            binding.favouriteIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
