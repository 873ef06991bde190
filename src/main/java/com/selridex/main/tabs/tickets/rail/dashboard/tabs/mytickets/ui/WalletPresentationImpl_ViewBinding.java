/*
 * Binds the six view fields of a WalletPresentationImpl and wires click listeners on its three
 * sign-in buttons, so the presenter's onSignInClick and onSignInRefreshClick run on taps. The
 * three buttons are also kept in fields here, so unbind can detach their listeners after the
 * presenter's fields are cleared. All lookups are required and throw when an id is missing. The
 * unbind method works once and throws if called again.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class WalletPresentationImpl_ViewBinding implements Unbinder {
    private WalletPresentationImpl presenter;
    /**
     * These three fields exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View signInButtonView;
    private View signInRefreshWithTicketsView;
    private View signInRefreshWithoutTicketsView;

    public WalletPresentationImpl_ViewBinding(WalletPresentationImpl walletPresentationImpl, View view) {
        this.presenter = walletPresentationImpl;
        View signInButton = Utils.findRequiredView(view, R.id.buttonSignIn, "field 'mSignInButton' and method 'onSignInClick'");
        walletPresentationImpl.mSignInButton = signInButton;
        this.signInButtonView = signInButton;
        // A DebouncingOnClickListener passes a click on to doClick while ignoring rapid repeats,
        // and doClick forwards to the presenter.
        signInButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                walletPresentationImpl.onSignInClick();
            }
        });
        // The with-tickets button calls the same onSignInRefreshClick handler as the
        // without-tickets button below, matching the two ids in the presenter's @OnClick.
        View refreshWithTicketsButton = Utils.findRequiredView(view, R.id.buttonSignInRefreshWithTickets, "field 'mSignInRefreshButtonWithTickets' and method 'onSignInRefreshClick'");
        walletPresentationImpl.mSignInRefreshButtonWithTickets = refreshWithTicketsButton;
        this.signInRefreshWithTicketsView = refreshWithTicketsButton;
        refreshWithTicketsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                walletPresentationImpl.onSignInRefreshClick();
            }
        });
        View refreshWithoutTicketsButton = Utils.findRequiredView(view, R.id.buttonSignInRefreshWithoutTickets, "field 'mSignInRefreshButtonWithoutTickets' and method 'onSignInRefreshClick'");
        walletPresentationImpl.mSignInRefreshButtonWithoutTickets = refreshWithoutTicketsButton;
        this.signInRefreshWithoutTicketsView = refreshWithoutTicketsButton;
        refreshWithoutTicketsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                walletPresentationImpl.onSignInRefreshClick();
            }
        });
        // These three views get no click handlers, so they need no saved reference for unbind.
        walletPresentationImpl.mSwipeContainer = Utils.findRequiredViewAsType(view, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        walletPresentationImpl.mTicketList = Utils.findRequiredViewAsType(view, R.id.ticketList, "field 'mTicketList'", RecyclerView.class);
        walletPresentationImpl.mViewSwitcher = Utils.findRequiredViewAsType(view, R.id.viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WalletPresentationImpl walletPresentationImpl = this.presenter;
        if (walletPresentationImpl == null) {
            // The nulled presenter reference marks the bindings as cleared, so a second unbind
            // ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.presenter = null;
        walletPresentationImpl.mSignInButton = null;
        walletPresentationImpl.mSignInRefreshButtonWithTickets = null;
        walletPresentationImpl.mSignInRefreshButtonWithoutTickets = null;
        walletPresentationImpl.mSwipeContainer = null;
        walletPresentationImpl.mTicketList = null;
        walletPresentationImpl.mViewSwitcher = null;
        // The button references are always non-null at this point, because the constructor set
        // them and only a first unbind gets past the check above.
        this.signInButtonView.setOnClickListener(null);
        this.signInButtonView = null;
        this.signInRefreshWithTicketsView.setOnClickListener(null);
        this.signInRefreshWithTicketsView = null;
        this.signInRefreshWithoutTicketsView.setOnClickListener(null);
        this.signInRefreshWithoutTicketsView = null;
    }
}
