/*
 * Sets up the bus calling points screen: an action bar titled with the bus number, a tab strip
 * over a pager, and an optional favourite indicator. onViewCreated binds the views and wires the
 * pager. setServiceResult builds the pages once from the first result and connects the tabs. The
 * pager listener and setServiceResult share lastSelectedPage, so the route fragment at index 1 is
 * told it is selected only when the page really changes.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImplOld;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView.FavouriteClickListener;
import com.google.android.material.tabs.TabLayout;

import busfragment.BusCallingPointsFragment;
import bushost.CallingPointsHost;
import busparent.CallingPointsDataListener;
import busparent.ParentCallingPointsPresentation;
import operators.OperatorGroup;
import config.ConfigManager;

public class BusParentCallingPointsPresentationImpl extends BaseCallingPointsPresentationImplOld implements ParentCallingPointsPresentation {

    private final CallingPointsHost busInfo;
    private final Activity activity;
    private final BusCallingPointsPagerAdapter pagerAdapter;
    private final FavouriteClickListener favouriteClickListener;
    private final ConfigManager featureFlags;
    @BindView(R.id.busCallingPointsTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.busCallingPointsViewPager)
    ViewPager mViewPager;
    @BindView(R.id.favouriteIndicator)
    FavouriteView mFavouriteView;
    /**
     * Starts at -1 so that the first page selection always counts as a change.
     */
    private int lastSelectedPage =-1;
    public BusParentCallingPointsPresentationImpl(CallingPointsHost busInfo, Activity activity,
                                                  BusCallingPointsPagerAdapter pagerAdapter, FavouriteClickListener favouriteClickListener, ConfigManager featureFlags) {
        super(busInfo);

        this.busInfo = busInfo;
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        this.favouriteClickListener = favouriteClickListener;
        this.featureFlags = featureFlags;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Toolbar toolbar = view.findViewById(R.id.callingPointsToolbar);
        // The activity must be an AppCompatActivity or this cast throws; once the toolbar is set
        // as the support action bar, the getSupportActionBar calls below return it.
        AppCompatActivity compatActivity = ((AppCompatActivity) activity);
        compatActivity.setSupportActionBar(toolbar);
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        compatActivity.getSupportActionBar().setTitle(activity.getString(R.string.title_calling_points_bus_number, busInfo.getBusNumber()));
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The adapter is set here and again in setServiceResult, where the tab layout is linked to
        // the pager.
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Repeated notifications for the page already recorded are ignored, so the
                // fragment is not told twice.
                if (position != lastSelectedPage) {
                    // Page 1 is the route page, and the pager item at index 1 must be a
                    // BusCallingPointsFragment or the cast throws.
                    lastSelectedPage = position;
                    ((BusCallingPointsFragment) pagerAdapter.getItem(1)).setRouteSelected(position == 1);
                }
            }
        });
        // When the flag is off, INVISIBLE hides the indicator but keeps its space in the layout,
        // and no click listener is attached.
        if (featureFlags.isFavouritesBusRouteEnabled()) {
            mFavouriteView.setVisibility(View.VISIBLE);
        mFavouriteView.setFavouriteClickListener(favouriteClickListener);
        }else {
            mFavouriteView.setVisibility(View.INVISIBLE);

        }

    }


    @Override
    public void setServiceResult(BusServiceResult callingPoints, OperatorGroup operatorGroup, String destinationAtco, CallingPointsDataListener busCallingPointsDataListener) {
        // Pages are built only while the adapter is empty, so later results do not rebuild them.
        if (pagerAdapter.getCount() == 0) {
            pagerAdapter.setupPages(callingPoints.getData(), operatorGroup, destinationAtco, busCallingPointsDataListener);
        }
        mViewPager.setAdapter(pagerAdapter);
        // Tabs take their titles from the adapter, so this must follow setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        ((BusCallingPointsFragment) pagerAdapter.getItem(1)).setRouteSelected(false);
        // The route fragment is set to unselected first, then the current page is recorded, so a
        // later onPageSelected for that page is ignored.
        lastSelectedPage = mViewPager.getCurrentItem();
    }

    @Override
    public void setFavouriteIndicator(boolean isFavouriteItem) {
        // Only the indicator's state changes; its visibility is still decided by the flag in
        // onViewCreated.
        mFavouriteView.setFavouriteIndicatorEnabled(isFavouriteItem);
    }
}
