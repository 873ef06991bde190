/*
 * Supplies the plan screen's dependencies from the BusRealTimeFragment it is built with. That one
 * fragment serves as BusRealTimeView, as FavouriteClickListener, and as the source of Activity,
 * Context and the parent screen. The create methods construct fresh helper objects on each call.
 * The bind methods upcast given implementations to their interfaces unchanged, so each
 * Plan*Factory in this package only adds a null check on top.
 */
package plan.di;

import android.app.Activity;
import android.content.Context;

import app.bus.departureboard.BusDepartureBoardTracker;
import app.bus.departureboard.BusDepartureBoardTrackerImpl;
import app.bus.realtime.BusRealTimeFragment;
import app.bus.realtime.BusRealTimeView;
import app.favourite.FavouriteStopView;
import app.journey.RouteSearchView;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import plan.navigation.PlanNavigator;
import plan.navigation.PlanNavigatorImpl;

import plan.bus.BusCodeMapper;
import plan.bus.BusRealTimeMapper;

import plan.filter.PlanFilter;
import plan.filter.PlanFilterImpl;

import zenlanex.ZenlaNexAdapter;
import zenlanex.ZenlaNexFragment;
import zenlanex.ZenlaNexView;

/**
 * Dagger module for dependency injection.
 *
 * @see BusRealTimeFragment
 */
public class PlanModule
{
    /**
     * Every host-backed method reads this field on each call, so getActivity, getContext and
     * getParentScreen reflect the fragment's state at the moment of injection.
     */
    private BusRealTimeFragment host;

    public PlanModule(BusRealTimeFragment host)
    {
        this.host = host;
    }

    Activity getActivity()
    {
        return host.getActivity();
    }

    /**
     * Called with the ZenlaNexView from bindViewModel, this returns that same object, so the
     * FavouriteStopView and the ZenlaNexView can end up as one instance.
     */
    FavouriteStopView bindTimetable(ZenlaNexView view)
    {
        return view;
    }

    BusCodeMapper createMapper()
    {
        return new BusCodeMapper();
    }

    ZenlaNexAdapter createBinder()
    {
        return new ZenlaNexAdapter();
    }

    BusDepartureBoardTracker bindInteractor(BusDepartureBoardTrackerImpl impl)
    {
        return impl;
    }

    BusRealTimeMapper createFormatter()
    {
        return new BusRealTimeMapper();
    }

    PlanNavigator bindNavigator(PlanNavigatorImpl impl)
    {
        return impl;
    }

    BusRealTimeView getCallbacks()
    {
        return host;
    }

    PlanFilter bindFilter(PlanFilterImpl impl)
    {
        return impl;
    }

    /**
     * ZenlaNexFragment serves as ZenlaNexView, which bindTimetable in turn exposes as
     * FavouriteStopView.
     */
    ZenlaNexView bindViewModel(ZenlaNexFragment fragment)
    {
        return fragment;
    }

    Context getContext()
    {
        return host.getContext();
    }

    RouteSearchView getParentScreen()
    {
        // The cast throws ClassCastException when the parent fragment is not a RouteSearchView. A
        // missing parent yields null, which PlanParentScreenFactory turns into a
        // NullPointerException.
        return (RouteSearchView) host.getParentFragment();
    }

    FavouriteView.FavouriteClickListener getFavouriteViewListener()
    {
        return host;
    }
}
