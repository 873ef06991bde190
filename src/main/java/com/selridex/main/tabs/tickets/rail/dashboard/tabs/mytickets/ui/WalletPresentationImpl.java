/*
 * Drives the wallet ticket screen. It handles the ticket list, the empty state, the
 * swipe-to-refresh spinner and the sign-in buttons, and it turns ticket taps into navigator calls.
 * Views are bound in onViewCreated, which also attaches the shared TicketAdapter and registers
 * this object as both the refresh listener and the adapter's click listener. The ViewSwitcher
 * holds the shared state: child 0 is the empty state and child 1 is the list. Every method that
 * touches a view needs onViewCreated to have run first.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import ah.SlideViewHolder;

import ai.TicketAdapter;
import ai.TicketListener;
import ai.WalletPresentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.List;

/**
 * The navigator handles every tap and refresh callback; this class only forwards to it.
 */
public class WalletPresentationImpl implements WalletPresentation, SwipeRefreshLayout.OnRefreshListener, TicketListener {
    private final TicketAdapter ticketAdapter;
    @BindView(R.id.buttonSignIn) View mSignInButton;
    @BindView(R.id.buttonSignInRefreshWithTickets) View mSignInRefreshButtonWithTickets;
    @BindView(R.id.buttonSignInRefreshWithoutTickets) View mSignInRefreshButtonWithoutTickets;
    @BindView(R.id.swipeContainer) SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.ticketList) RecyclerView mTicketList;
    @BindView(R.id.viewSwitcher) ViewSwitcher mViewSwitcher;
    private Context context;
    private SlideViewHolder navigator;

    public WalletPresentationImpl(Context context, SlideViewHolder slideViewHolder, TicketAdapter ticketAdapter) {
        this.context = context;
        this.navigator = slideViewHolder;
        this.ticketAdapter = ticketAdapter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!this.mSwipeContainer.isRefreshing()) {
                this.mSwipeContainer.post(() -> {
                    showRefreshing();
                });
            }
        } else {
            this.mSwipeContainer.post(() -> {
                hideRefreshing();
            });
        }
    }

    @Override
    public void showTickets(List<Ticket> tickets, List<Addon> addons, List<TodTicket> todTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillments, long now) {
        this.ticketAdapter.setTickets(tickets, addons, todTickets, googlePayTickets, actionListTickets, directFulfillments, now);
        // Index 1 is the list child, the same index isTicketListShown checks.
        this.mViewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Binding must come first, because the next lines use mTicketList and mSwipeContainer.
        ButterKnife.bind(this, view);
        this.mTicketList.setLayoutManager(new LinearLayoutManager(this.context));
        this.mTicketList.setAdapter(this.ticketAdapter);
        this.mSwipeContainer.setOnRefreshListener(this);
        // Registering this object as the adapter's listener routes row taps to the on*Click
        // methods below.
        this.ticketAdapter.setListener(this);
    }

    @Override
    public void showSignInRefreshButtons(boolean visible) {
        if (visible) {
            this.mSignInRefreshButtonWithTickets.setVisibility(View.VISIBLE);
            this.mSignInRefreshButtonWithoutTickets.setVisibility(View.VISIBLE);
            // While the buttons are visible, the list gets bottom padding equal to
            // searchOverlayHeight; hiding them resets all padding to zero.
            this.mTicketList.setPadding(0, 0, 0, this.context.getResources().getDimensionPixelOffset(R.dimen.searchOverlayHeight));
            return;
        }
        this.mSignInRefreshButtonWithTickets.setVisibility(View.GONE);
        // The two buttons hide differently: the with-tickets button is GONE and frees its space,
        // while the without-tickets button is INVISIBLE and keeps its space in the layout.
        this.mSignInRefreshButtonWithoutTickets.setVisibility(View.INVISIBLE);
        this.mTicketList.setPadding(0, 0, 0, 0);
    }

    private void showRefreshing() {
        this.mSwipeContainer.setRefreshing(true);
    }

    private void hideRefreshing() {
        this.mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void onGooglePayTicketClick(GooglePayTicket googlePayTicket) {
        this.navigator.openGooglePayTicket(googlePayTicket);
    }

    @Override
    public void onTicketClick(Ticket ticket) {
        this.navigator.openTicket(ticket);
    }

    @Override
    public void onTodTicketClick(TodTicket todTicket) {
        this.navigator.openTodTicket(todTicket);
    }

    @Override
    public void onAddonClick(Addon addon) {
        this.navigator.openAddon(addon);
    }

    @Override
    public void onRefresh() {
        this.navigator.openTicketList();
    }

    @Override
    public void showServerError() {
        // Only a short toast is shown; the displayed child and the list contents are left as they
        // are.
        Toast.makeText(this.context, R.string.server_error_generic, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.buttonSignIn})
    public void onSignInClick() {
        this.navigator.openSignIn();
    }

    /**
     * Both refresh variants lead to the same sign-in navigation as the main sign-in button.
     */
    @OnClick({R.id.buttonSignInRefreshWithTickets, R.id.buttonSignInRefreshWithoutTickets})
    void onSignInRefreshClick() {
        this.navigator.openSignIn();
    }

    @Override
    public void setSignInButtonVisible(boolean visible) {
        // INVISIBLE instead of GONE keeps the button's space when it is hidden.
        this.mSignInButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clearTickets() {
        // Only the adapter is cleared; the ViewSwitcher keeps showing whichever child was active.
        this.ticketAdapter.clear();
    }

    @Override
    public void onActionListTicketClick(ActionListTicket actionListTicket) {
        this.navigator.openActionListTicket(actionListTicket);
    }

    @Override
    public void onDirectFulfillmentTicketClick(DirectFulfillmentTicket directFulfillmentTicket) {
        this.navigator.openDirectFulfillmentTicket(directFulfillmentTicket);
    }

    @Override
    public boolean isTicketListShown() {
        // True only while child 1, the ticket list, is displayed.
        return this.mViewSwitcher.getDisplayedChild() == 1;
    }

    @Override
    public void showEmptyState() {
        this.mViewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Disabling blocks the swipe gesture, so onRefresh is not called until it is enabled
        // again.
        this.mSwipeContainer.setEnabled(enabled);
    }
}
