/*
 * Android implementation of the ticket list view that binds layout widgets, feeds filtered ticket
 * data into a RecyclerView adapter and forwards user actions to the WalletTicketCallbacks
 * presenter. onViewCreated must run first, because it looks up every widget and wires the adapter,
 * swipe listener and button clicks, and the display methods use those fields. Ticket taps reach
 * this class through the adapter listener and go straight to the presenter. Swipe-to-refresh calls
 * loadTickets, while the sign-in button and both refresh buttons call onLoginRequested. A
 * ViewSwitcher toggles between child 0, the placeholder, and child 1, the tickets.
 */
package app.tickets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firstgreatwestern.R;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.selridex.myaccount.WebActivity;

import java.util.List;

import app.config.FeatureConfig;
import app.config2.FlavourProvider;
import wallet.WalletTicketCallbacks;

public class TicketListViewImpl implements TicketListView, SwipeRefreshLayout.OnRefreshListener, TicketActionListener {

    private Context context;
    private WalletTicketCallbacks presenter;
    private final TicketAdapter adapter;
    String defaultBannerDate = "16/02/2026";

    View signInButton;

    View headerView;

    TextView bannerText;

    ImageView closeButton;

    View signInRefreshWithTicketsButton;

    View signInRefreshWithoutTicketsButton;

    SwipeRefreshLayout swipeContainer;

    RecyclerView ticketList;

    View progressOverlay;

    ViewSwitcher viewSwitcher;

    FlavourProvider brandConfig;
    FeatureConfig linkSource;

    public TicketListViewImpl(Context context, WalletTicketCallbacks presenter, FlavourProvider brandConfig, TicketAdapter adapter, FeatureConfig linkSource) {
        this.context = context;
        this.brandConfig = brandConfig;
        this.presenter = presenter;
        this.adapter = adapter;
        this.linkSource = linkSource;
    }

    private void hideHeader() {
        headerView.setVisibility(View.GONE);
    }

    /**
     * Checks the brand flags in order and returns the click colour of the first one that is set;
     * if none is set it returns the same colour as the first branch. The banner link span calls
     * this on every redraw.
     */
    private int brandColor() {
        if (brandConfig.isGwr()) {
            return context.getColor(R.color.click_GWR);
        } else if (brandConfig.isSwr()) {
            return context.getColor(R.color.click_SWR);
        } else if (brandConfig.isHull()) {
            return context.getColor(R.color.click_HULL);
        } else if (brandConfig.isLumo()) {
            return context.getColor(R.color.click_LUMO);
        } else {
            return context.getColor(R.color.click_GWR); // fallback
        }
    }

    /**
     * The sign-in button and both refresh buttons all end in presenter.onLoginRequested, through
     * refreshTickets or reloadTickets.
     */
    private void onSignInClick(View view) {
        refreshTickets();
    }

    private void onRefreshWithTicketsClick(View view) {
        reloadTickets();
    }

    private void onRefreshWithoutTicketsClick(View view) {
        reloadTickets();
    }

    private void showRefreshing() {
        swipeContainer.setRefreshing(true);
    }

    private void hideRefreshing() {
        swipeContainer.setRefreshing(false);
    }

    private void onCloseClick(View view) {
        hideHeader();
    }

    private void showBanner() {
        // Link data has the form "<date>$<url>"; when empty, the default date and link are used
        String linkData = String.valueOf(linkSource.getPreviousTicketDateAndUrl());
        // Without link data the date falls back to the fixed default; otherwise the text before
        // the first dollar sign is used, escaped because split takes a regular expression.
        String bannerDate = linkData.isEmpty() ? "16/02/2026" : linkData.split("\\$")[0];
        String bannerText1 = bannerText.getContext().getString(R.string.banner_mylist, bannerDate);
        // The link span covers the 10 characters starting at the first "click here" in the
        // formatted string, so the string resource must contain that exact phrase.
        int start = bannerText1.indexOf("click here");
        SpannableStringBuilder spannable = new SpannableStringBuilder(bannerText1);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is worked out only when the link is tapped: the default link resource
                // when there is no link data, otherwise the text after the dollar sign.
                String url = linkData.isEmpty() ? context.getString(R.string.myTicket_link) : linkData.split("\\$")[1];

                Intent intent = new Intent(widget.getContext(), WebActivity.class);
                intent.putExtra("url", url);
                // NEW_TASK lets startActivity work even when the widget's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                widget.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                int brandColor = brandColor();
                ds.setColor(brandColor);
                ds.setFakeBoldText(true);
            }
        }, start, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bannerText.setText(spannable);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; the transparent
        // highlight stops a coloured box from showing behind the link when it is tapped.
        bannerText.setMovementMethod(LinkMovementMethod.getInstance());
        bannerText.setHighlightColor(Color.TRANSPARENT);
        // Closing only hides the header; it shows again the next time setSignInVisible(false)
        // runs.
        closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onAddonSelected(Addon addon) {
        presenter.onAddonSelected(addon);
    }

    @Override
    public void onTodTicketSelected(TodTicket todTicket) {
        presenter.onTodTicketSelected(todTicket);
    }


    @Override
    public void showTickets(List<Ticket> tickets, List<Addon> addOns,List<TodTicket> todTickets,List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets,List<DirectFulfillmentTicket> directFulfillmentTickets, long rowVersion) {
        // Drop tickets of type "PBD" before handing the list to the adapter
        for(int i =0 ; i< tickets.size();i++) {
            if (tickets.get(i).getTicketTypeCode().equalsIgnoreCase("PBD")) {
                // Removal changes the list the caller passed in, and matching ignores case.
                tickets.remove(i);
                // Stepping back rechecks slot i, because the next element shifts into it. Example:
                // [A, PBD, PBD, B] removes at index 1, rechecks index 1 and removes again, leaving
                // [A, B].
                i--;
            }
        }
        adapter.setTickets(tickets, addOns, todTickets, googlePayTickets, actionListTickets, directFulfillmentTickets, rowVersion);
        // Child 1 is the ticket list; isTicketsShowing checks this same index.
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        signInButton = view.findViewById(R.id.buttonSignIn);
        signInRefreshWithTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithTickets);
        signInRefreshWithoutTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithoutTickets);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        ticketList = view.findViewById(R.id.ticketList);
        progressOverlay = view.findViewById(R.id.progressOverlay);
        viewSwitcher = view.findViewById(R.id.viewSwitcher);
        headerView = view.findViewById(R.id.headerView);
        bannerText = view.findViewById(R.id.textView1);
        closeButton = view.findViewById(R.id.close);
        ticketList.setLayoutManager(new LinearLayoutManager(context));
        ticketList.setAdapter(adapter);
        // This object's onRefresh handles the swipe gesture.
        swipeContainer.setOnRefreshListener(this);

        // The adapter reports ticket taps back to this object, which implements
        // TicketActionListener and passes each one to the presenter.
        adapter.setListener(this);
        signInButton.setOnClickListener(this::onSignInClick);
        signInRefreshWithTicketsButton.setOnClickListener(this::onRefreshWithTicketsClick);
        signInRefreshWithoutTicketsButton.setOnClickListener(this::onRefreshWithoutTicketsClick);
    }

    @Override
    public void clearTickets() {
        // Only asks the adapter to refresh its header; the switcher's displayed child is not
        // changed here.
        adapter.refreshHeader();
    }

    @Override
    public void setSignInVisible(boolean show) {
        System.out.println("mSignInButton__mSignInButton__" + show);
        // Hiding uses INVISIBLE, so the button keeps its layout space, and then reveals the header
        // with a freshly built banner; showing the button hides the header.
        signInButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (!show) {
            headerView.setVisibility(View.VISIBLE);
            showBanner();
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTicketsShowing() {
        // Index 1 is the child that showTickets selects; showPlaceholder selects 0.
        return viewSwitcher.getDisplayedChild() == 1;
    }

    @Override
    public void onDirectFulfillmentSelected(DirectFulfillmentTicket directFulfillmentTicket) {
        presenter.onDirectFulfillmentTicketSelected(directFulfillmentTicket);
    }

    @Override
    public void showPlaceholder() {
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void setRefreshButtonsVisible(boolean show) {
        if (show) {
            signInRefreshWithTicketsButton.setVisibility(View.VISIBLE);
            signInRefreshWithoutTicketsButton.setVisibility(View.VISIBLE);
            // While the buttons show, the list gets bottom padding equal to the
            // searchOverlayHeight dimension; hiding the buttons resets it to zero.
            ticketList.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.searchOverlayHeight));
        } else {
            signInRefreshWithTicketsButton.setVisibility(View.GONE);
            // The with-tickets button is removed from layout (GONE), but the without-tickets one
            // only goes INVISIBLE and keeps its space.
            signInRefreshWithoutTicketsButton.setVisibility(View.INVISIBLE);
            ticketList.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onActionListSelected(ActionListTicket actionListTicket) {
        presenter.onActionListTicketSelected(actionListTicket);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        swipeContainer.setEnabled(enabled);
    }

    @Override
    public void onTicketSelected(Ticket ticket) {
        presenter.onTicketSelected(ticket);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads through loadTickets rather than through the login request that the
        // buttons use.
        presenter.loadTickets();
    }

    public void refreshTickets() {
        presenter.onLoginRequested();
    }

    void reloadTickets() {
        presenter.onLoginRequested();
    }

    @Override
    public void showLoadingOverlay(boolean show) {
        // GONE takes the overlay out of layout when it is hidden.
        progressOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        System.out.println("walletRemoteDataSourcex__refreshh__" + refreshing);
        if (refreshing) {
            // Showing and hiding are posted to the container's queue, so they take effect after
            // pending layout. A show is skipped when isRefreshing() is already true.
            if (!swipeContainer.isRefreshing()) {
                swipeContainer.post(this::showRefreshing);
            }
        } else {
            swipeContainer.post(this::hideRefreshing);
        }
    }

    @Override
    public void onGooglePaySelected(GooglePayTicket event) {
        presenter.onGooglePayTicketSelected(event);
    }
}
