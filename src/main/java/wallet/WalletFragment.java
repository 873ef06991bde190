/*
 * Shows the user's ticket wallet and reacts to wallet, login and ticket-detail results.
 * updateWalletState paints the stored wallet first and then asks walletService for a new one; the
 * WalletView callbacks repaint through applyWallet. The flags refreshPending, needsReload and
 * loggedIn carry state between lifecycle calls. A pending ticket reference held in the base view
 * model is opened once, after a refresh or reload. Ticket taps pass through a throttled
 * PublishSubject that is subscribed in onResume and disposed in onPause.
 */
package wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.controller.ChildVisibilityFragment;
import com.selridex.app.model.Addon;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicketKt;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletDataKt;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;
import com.selridex.net.models.UnsupportedLocationError;

import app.config2.FlavourProvider;
import app.config4.FeatureFlags;
import app.dialog.DialogsKt;
import app.di3.FragmentModule;
import app.planning.child.ChildPlanFragment;
import app.ticket.mapping.RefreshLabelSource;
import app.tickets.adapter.TicketListView;
import app.tickets.adapter.WalletTicketRouter;
import app.tickets.analytics.TicketsTracker;
import app.wallet2.WalletContract;
import auth.UserSession;
import flavour.TitleProvider;
import tracking.Trackable;
import analytics.WalletAnalytics;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WalletFragment extends ChildVisibilityFragment implements WalletView, TitleProvider {

    @Inject
    TicketListView walletPresenter;
    @Inject
    WalletContract walletService;
    @Inject
    UserSession userSession;
    @Inject
    WalletAnalytics analytics;
    @Inject
    TicketsTracker navigator;
    @Inject
    PreferencesManager preferences;
    @Inject
    RefreshLabelSource ticketRepository;
    @Inject
    SecureStorageManager secureStorage;
    @Inject
    BackstackFragment controller;
    @Inject
    FeatureFlags featureFlags;
    @Inject
    FlavourProvider ticketMapper;
    @Inject
    ChildPlanFragment tabHost;

    /**
     * Holds the last non-empty wallet applied; an empty or null wallet never overwrites it.
     */
    private WalletData wallet;
    private Disposable subscription;
    /**
     * Set when a refresh has to wait for a later resume, or after ticket details are opened;
     * refreshIfNeeded consumes it and clears it.
     */
    private boolean refreshPending = false;
    /**
     * While true, loadWalletIfLoggedIn goes straight to refreshIfNeeded instead of loading.
     */
    private boolean loggedIn = false;
    private final PublishSubject<BaseTicket> ticketSubject = PublishSubject.create();
    /**
     * Set by onWalletRefreshed and cleared by updateWalletState.
     */
    private boolean needsReload = false;
    /**
     * Starts true, so onVisible tracks nothing until onHiddenChanged(false) arrives.
     */
    private boolean hidden = true;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    protected void injectDependencies() {
        // Builds the fragment-scoped component with a FragmentModule bound to this fragment and
        // fills every @Inject field.
        App.getInstance().getAppComponent().fragmentModule(new FragmentModule(this)).inject(this);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        walletPresenter.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        walletService.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This disposal pairs with the new subscription made in each onResume. A PublishSubject
        // delivers to every live subscriber, so a leftover subscription would open details twice
        // for one tap.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void openTicketDetails(BaseTicket ticket) {
        // Marks a refresh so that the next resume which reaches refreshIfNeeded updates the
        // wallet.
        refreshPending = true;
        if (wallet != null) {
            // If no wallet is held, or mapping returns null, the tap is dropped; the flag above
            // stays set either way.
            UnifiedTicket unifiedTicket = UnifiedTicketKt.mapBaseTicket(ticket, wallet, ticketMapper);
            if (unifiedTicket != null) {
                TicketDetailsActivity.openFromFragment(this, unifiedTicket);
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // A pending ticket reference forces a full load, so openPendingTicket can run once the
        // wallet arrives. Otherwise the login check chooses between a first load and a deferred
        // refresh.
        walletPresenter.clearTickets();
        if (getBaseViewModel().getPendingTicketReference() != null) {
            loadTickets();
        } else {
            loadWalletIfLoggedIn();
        }
        // Selections are throttled to one per second before opening the details screen
        subscription = ticketSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openTicketDetails);
    }

    private void finishLoading() {
        walletPresenter.setSignInVisible(false);
        walletPresenter.setRefreshButtonsVisible(false);
        loadTickets();
    }

    private void loadWalletIfLoggedIn() {
        // Example: with loggedIn false and a signed-in session, finishLoading runs. With loggedIn
        // already true, or a signed-out session, control falls to refreshIfNeeded(false), which
        // does nothing unless refreshPending is set.
        if (!loggedIn && userSession.isUserLoggedIn()) {
            loggedIn = true;
            finishLoading();
        } else {
            refreshIfNeeded(false);
        }
    }

    public void refreshWhenResumed() {
        // A refresh requested while not resumed is deferred through refreshPending until a later
        // resume.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            refreshIfNeeded(true);
        } else {
            refreshPending = true;
        }
    }

    private void refreshIfNeeded(boolean force) {
        // Without force, this returns at once unless a refresh is pending.
        if (!force && !refreshPending) return;

        // Example: with needsReload true and a wallet held, the held wallet is only repainted.
        // With needsReload false, or no wallet, updateWalletState reads storage and requests the
        // wallet again.
        if (!isEmptyWallet(wallet) && needsReload) {
            showWalletTickets();
        } else {
            updateWalletState();
        }

        refreshPending = false;
    }

    private void applyWallet(WalletData wallet) {
        // Example: applyWallet(null) after a stored wallet was shown displays the placeholder,
        // while this.wallet still holds the earlier wallet.
        if (isEmptyWallet(wallet)) {
            walletPresenter.showPlaceholder();
        } else {
            this.wallet = wallet;
            showWalletTickets();
        }
    }

    private void showWalletTickets() {
        // Requires a non-null wallet. Both callers guarantee it: applyWallet assigns it first, and
        // refreshIfNeeded checks isEmptyWallet.
        Attributes attributes = wallet.getAttributes();
        walletPresenter.showTickets(attributes.getTickets(), attributes.getAddons(), attributes.getTodTickets(), attributes.getGooglePayTicketsList(),attributes.getActionListTicketsList(),attributes.getDirectFulfillmentTickets(), secureStorage.getWalletUpdateTime());
    }

    private WalletData readStoredWallet() {
        String json = secureStorage.getWallet();
        // Missing JSON gives null. The refresh and reload callbacks skip a null result, while
        // updateWalletState passes it on and gets the placeholder.
        return (json != null) ? WalletDataKt.toWalletData(json) : null;
    }

    private boolean isEmptyWallet(WalletData wallet) {
        return (wallet == null || wallet.isEmpty());
    }

    @Override
    public void showWallet(WalletData walletData) {
        // Resetting loggedIn makes the next loadWalletIfLoggedIn treat a signed-in session as new
        // and run finishLoading again.
        loggedIn = false;
        walletPresenter.setRefreshing(false);
        applyWallet(walletData);
        walletPresenter.setSignInVisible(false);
        walletPresenter.setRefreshButtonsVisible(true);
        walletPresenter.setRefreshEnabled(false);
    }

    @Override
    public void showWalletError(WalletData oldWallet, Throwable error) {
        walletPresenter.setRefreshing(false);
        walletPresenter.setRefreshEnabled(true);
        // On failure, the previous wallet is redrawn and refresh stays enabled.
        applyWallet(oldWallet);
        walletPresenter.setSignInVisible(false);
        walletPresenter.setRefreshButtonsVisible(false);
        if (error instanceof UnsupportedLocationError) {
            DialogsKt.showTocDialog(getActivity());
        }
    }

    @Override
    public void onTicketSelected(Ticket ticket) {
        // Analytics is tracked outside the throttle. A ticket tapped at 0 ms and again at 400 ms
        // opens one details screen but records two selections.
        ticketSubject.onNext(ticket);
        analytics.trackTicketSelected("Ticket");
    }

    @Override
    public void onDirectFulfillmentTicketSelected(DirectFulfillmentTicket directFulfillmentTicket) {
        ticketSubject.onNext(directFulfillmentTicket);
        analytics.trackTicketSelected("DirectFulfillmentTicket");
    }

    @Override
    public void onActionListTicketSelected(ActionListTicket actionListTicket) {
        ticketSubject.onNext(actionListTicket);
        analytics.trackTicketSelected("ActionListTicket");

    }

    @Override
    public void onTodTicketSelected(TodTicket todTicket) {
        ticketSubject.onNext(todTicket);
        analytics.trackTicketSelected("TodTicket");
    }


    @Override
    public void onAddonSelected(Addon addon) {
        // Addons skip the throttled subject and open at once with request code 150, which has no
        // branch in onActivityResult, so only super sees that result.
        GalreVanActivity.launchForResult(this, 150, addon);
        analytics.trackTicketSelected("BusTicket");
    }

    @Override
    public void onGooglePayTicketSelected(GooglePayTicket googlePayTicket) {
        ticketSubject.onNext(googlePayTicket);
        analytics.trackTicketSelected("GooglePayTicket");
    }

    @Override
    public void onLoginRequested() {
        walletPresenter.setSignInVisible(false);
        // Request code 50 matches the login branches in onActivityResult. The tracked event
        // depends on whether tickets were already showing.
        goToLogin(50);
        if (walletPresenter.isTicketsShowing()) {
            analytics.trackLoginWithTickets();
            navigator.trackOpenedWithTickets(getContext());
        } else {
            analytics.trackLoginWithoutTickets();
            navigator.trackOpenedWithoutTickets(getContext());
        }
    }

    @Override
    public void onWalletRefreshed() {
        // needsReload makes the next refreshIfNeeded repaint the held wallet instead of requesting
        // one. The stored wallet is applied before openPendingTicket, so the reference is routed
        // against the new data.
        needsReload = true;
        walletPresenter.setRefreshing(false);
        walletPresenter.setRefreshEnabled(true);
        walletPresenter.setSignInVisible(false);
        walletPresenter.setRefreshButtonsVisible(false);
        WalletData wallet = readStoredWallet();
        if (wallet != null) {
            applyWallet(wallet);
        }
        openPendingTicket();
    }

    @Override
    public void onWalletReloaded() {
        walletPresenter.setSignInVisible(false);
        walletPresenter.setRefreshButtonsVisible(false);
        WalletData wallet = readStoredWallet();
        if (wallet != null) {
            applyWallet(wallet);
        }
        openPendingTicket();
    }

    @Override
    public void loadTickets() {
        updateWalletState();
    }

    @Override
    protected void onVisible() {
        if (analytics == null || navigator == null || hidden) return;
        if (walletPresenter.isTicketsShowing()) {
            analytics.trackResumedWithTickets();
            navigator.trackOpenedWithTickets(getContext());
        } else {
            analytics.trackResumedWithoutTickets();
            navigator.trackOpenedWithoutTickets(getContext());
        }
    }

    @Override
    protected Trackable getActiveChild() {
        return null;
    }

    public void updateWalletState() {
        // loggedIn is overwritten from the session on every call. When signed in, the stored
        // wallet is painted at once, and needsReload is cleared before the remote request.
        loggedIn = userSession.isUserLoggedIn();
        if (loggedIn) {
            applyWallet(readStoredWallet());
            walletPresenter.setRefreshing(true);
            needsReload = false;
            walletService.getWallet();
            walletPresenter.setSignInVisible(false);
        } else {
            walletPresenter.setRefreshing(false);
            walletPresenter.showPlaceholder();
            walletPresenter.setSignInVisible(true);
            walletPresenter.setRefreshEnabled(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    private void openPendingTicket() {
        String reference = getBaseViewModel().getPendingTicketReference();
        // The reference is cleared right after routing, so the next refresh or reload finds null
        // and returns here.
        if (reference == null) return;

        WalletTicketRouter.openTicketByReference(this, wallet, reference, ticketMapper.isFlavourEnabled());
        getBaseViewModel().setPendingTicketReference(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 400 acts only on RESULT_OK with extras, and the buy-tab flag wins over a
        // ticket reference. A stored reference is opened by the next onWalletRefreshed or
        // onWalletReloaded. Request code 50 is the login result: success loads tickets, and any
        // other result shows sign-in again.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("switch_to_buy_tab", false)) {
                    tabHost.reloadData();
                } else if (data.getStringExtra("refresh_wallet_and_open_ticket_detail") != null) {
                    String reference = data.getStringExtra("refresh_wallet_and_open_ticket_detail");
                    getBaseViewModel().setPendingTicketReference(reference);
                    loadTickets();
                }
            }
        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            loggedIn = true;
            finishLoading();
        } else if (requestCode == 50) {
            loggedIn = false;
            walletPresenter.setSignInVisible(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onPurchaseCompleted() {
        // The analytics null check covers a call made before injection.
        refreshWhenResumed();

        if (analytics != null) {
            analytics.trackPurchaseCompleted();
        }
    }

    @Override
    public CharSequence getTitle() {
        return App.getInstance().getString(R.string.title_mtickets);
    }
}
