/*
 * Dagger module for the SelvoDor screen, built around one SelvoDorFragment that it keeps for its
 * whole life. Some provider methods read from the fragment or create a callback. The rest bind an
 * interface to an implementation by returning the injected argument unchanged.
 */
package quanoro;

import android.app.Activity;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

import app.analytics.di.AnalyticsInjector;
import app.analytics.di.SelvoDorAnalyticsTracker;
import app.payment.wallet.SelvoDorView;
import app.selectticket.ui.SelectTicketTracker;
import app.selectticket.ui.SelectTicketTracking;
import callback.SelectionCallback;
import selvodor.SelvoDorCallback;
import navigation.ScreenPresenter;
import navigation.TicketSelectionNavigator;
import selvodor.SelvoDorPresenter;
import selvodor.SelvoDorPresenterImpl;

public class SelvoDorModule {

    private SelvoDorFragment fragment;

    public SelvoDorModule(SelvoDorFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * This returns whatever getActivity() gives at call time, which is null when the fragment is
     * not attached. ProvideActivityFactory then throws, so it must be requested while the fragment
     * is attached.
     */
    Activity provideActivity(){
        return fragment.getActivity();
    }

    /**
     * A new SelvoDorCallback is created on every call. Nothing is shared between requests.
     */
    SelectionCallback<SelvoDor> provideSelvoDorCallback() {
        return new SelvoDorCallback();
    }

    SelectTicketTracking provideSelvoDorBinder(SelectTicketTracker selectTicketTracker) {
        return selectTicketTracker;
    }

    /**
     * Binds the AnalyticsInjector type to the tracker given by the graph.
     */
    AnalyticsInjector provideSelvoDorAnalytics( SelvoDorAnalyticsTracker selvoDorAnalyticsTracker) {
        return selvoDorAnalyticsTracker;
    }

    /**
     * The fragment itself serves as the SelvoDorView.
     */
    SelvoDorView provideSelvoDorRouter(){
        return fragment;
    }

    SelvoDorPresenter provideSelvoDorPresenterDep(SelvoDorPresenterImpl selvoDorPresenterImpl){
        return selvoDorPresenterImpl;
    }


    /**
     * Binds ScreenPresenter to the TicketSelectionNavigator from the graph.
     */
    ScreenPresenter provideSelvoDorNavigator(TicketSelectionNavigator selvoDorNavigator) {
        return selvoDorNavigator;
    }

}
