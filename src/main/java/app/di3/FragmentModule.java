/*
 * Declares the bindings for a WalletFragment's subcomponent, with the fragment-related ones taken
 * from the single fragment passed at construction. provideFragment and provideView return that
 * fragment under two interfaces, so WalletFragment must implement WalletView and
 * WalletTicketCallbacks. The fragment must also sit under a ChildPlanFragment that is itself
 * inside a BackstackFragment. The bind methods return their argument unchanged, exposing an
 * implementation under its interface type, while provideApiClient builds a new
 * RefreshLabelProvider on every call.
 */
package app.di3;

import android.content.Context;

import analytics.WalletAnalytics;
import analytics.WalletAnalyticsImpl;
import com.selridex.app.controller.BackstackFragment;
import app.config2.FlavourProvider;
import dagger.Module;
import dagger.Provides;
import app.ticket.mapping.RefreshLabelProvider;
import app.ticket.mapping.RefreshLabelSource;
import app.planning.child.ChildPlanFragment;
import app.wallet2.WalletContract;
import app.wallet2.WalletPresenter;
import app.analytics2.Analytics2;
import app.analytics2.LoadTicketReporter;
import app.tickets.adapter.TicketListView;
import app.tickets.adapter.TicketListViewImpl;
import app.tickets.wallet.TicketWalletRepository;
import app.tickets.wallet.TicketWalletRepository2;
import app.tickets.analytics.AnalyticsTicketsTracker;
import app.tickets.analytics.TicketsTracker;
import wallet.WalletFragment;
import wallet.WalletTicketCallbacks;
import wallet.WalletView;

@Module
public class FragmentModule {

    /**
     * Set once in the constructor, and every fragment-based provider method below reads this same
     * object.
     */
    private WalletFragment fragment;

    public FragmentModule(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Context provideContext() {
        // Returns null until the fragment is attached to a host.
        return fragment.getContext();
    }

    @Provides
    WalletView provideFragment() {
        return fragment;
    }

    // The controller is the fragment's grandparent.
    @Provides
    BackstackFragment provideController() {
        // The two getParentFragment calls need both ancestors to exist, or a NullPointerException
        // follows. A grandparent of another type gives a ClassCastException.
        return (BackstackFragment) fragment.getParentFragment().getParentFragment();
    }

    @Provides
    ChildPlanFragment provideParentFragment() {
        // Throws ClassCastException if the direct parent is not a ChildPlanFragment, and returns
        // null if there is no parent.
        return (ChildPlanFragment) fragment.getParentFragment();
    }

    @Provides
    WalletAnalytics bindPresenter(WalletAnalyticsImpl presenter) {
        return presenter;
    }

    @Provides
    TicketsTracker bindInteractor(AnalyticsTicketsTracker interactor) {
        return interactor;
    }

    @Provides WalletTicketCallbacks provideView() {
        return fragment;
    }

    @Provides Analytics2 bindNavigator(LoadTicketReporter navigator) {
        return navigator;
    }

    @Provides TicketWalletRepository bindService(TicketWalletRepository2 service) {
        return service;
    }

    @Provides protected WalletContract bindReader(WalletPresenter reader) {
        return reader;
    }

    @Provides TicketListView bindRouter(TicketListViewImpl router) {
        return router;
    }

    @Provides
    RefreshLabelSource provideApiClient(Context context, FlavourProvider  settingsProvider) {
        return new RefreshLabelProvider(context, settingsProvider);
    }

}
