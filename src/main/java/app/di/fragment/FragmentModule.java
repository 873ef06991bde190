/*
 * Supplies the objects a route-details screen needs, all derived from the one RouteDetailsFragment
 * passed to the constructor. Some methods return that fragment, its activity or its parent
 * fragment, and some create new objects. The rest return the implementation they are given, typed
 * as its interface. The FragmentModule_Provide*Factory classes call these methods and reject any
 * null result.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.journey.RouteSearchView;
import host.HostActivity;
import tracker.Tracker;
import tracker.TrackerImpl;
import permissions.PermissionManagerImpl;
import permissions.PermissionManager;
import router.Router;
import router.RouterImpl;
import routedetails.RouteDetailsFragment;
import routedetails.RouteDetailsView;
import app.routedetails.RouteDetailsPresenter;
import app.routedetails.RouteDetailsPresenterImpl;
import routedetails2.RouteDetailsAdapter;
import routedetails2.RouteDetailsDelegate;
import routedetails2.RouteDetailsListener;
import routedetails2.RouteDetailsScreen;

public class FragmentModule {
    /**
     * Set once in the constructor and read by every fragment-based method.
     */
    private RouteDetailsFragment fragment;

    public FragmentModule(RouteDetailsFragment groupSearchFragment) {
        this.fragment = groupSearchFragment;
    }

    /**
     * getActivity() is null until the fragment is attached, and the calling factory turns that
     * null into an exception.
     */
    Activity provideActivity() {
        return fragment.getActivity();
    }

    Context provideContext() {
        return fragment.getActivity();
    }

    RouteDetailsView provideHostCallbacks() {
        return fragment;
    }

    Fragment provideFragment() {
        return fragment;
    }

    RouteDetailsAdapter provideController(RouteDetailsDelegate dataSource) {
        return new RouteDetailsAdapter(dataSource);
    }

    /**
     * A host activity that is not a HostActivity throws ClassCastException here.
     */
    HostActivity provideHostActivity() {
        return (HostActivity) fragment.getActivity();
    }

    protected PermissionManager provideDisplayController(PermissionManagerImpl permissionHelper) {
        return permissionHelper;
    }

    /**
     * The fragment must be nested in a parent fragment that implements RouteSearchView. Without a
     * parent, the null passes the cast and the factory rejects it.
     */
    RouteSearchView provideParentCallbacks() {
        return (RouteSearchView) fragment.getParentFragment();
    }

    Router provideRouter(RouterImpl navigator) {
        return navigator;
    }

    RouteDetailsDelegate provideDataSource() {
        return new RouteDetailsDelegate();
    }

    RouteDetailsPresenter provideMapper(RouteDetailsPresenterImpl mapper) {
        return mapper;
    }

    RouteDetailsListener provideListener(RouteDetailsScreen delegate) {
        return delegate;
    }

    Tracker provideTracker(TrackerImpl tracker) {
        return tracker;
    }

}
