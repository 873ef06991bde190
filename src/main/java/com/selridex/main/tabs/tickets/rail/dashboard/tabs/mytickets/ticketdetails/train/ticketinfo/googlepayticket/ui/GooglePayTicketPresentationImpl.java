/*
 * Fills a ticket-info screen for a wallet ticket and routes its close icon and action button to
 * the listener. bind binds the views and keeps the view's Context, which showExpiredState reads
 * later. It also sets the toolbar and button text, so it must run before showTicket. showTicket
 * writes the reference, type and date and stores the installed flag. It then shows either the
 * expired state or a details text chosen by that flag, and sets the button state. The button click
 * sends add or install depending on the stored flag.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.googlepayticket.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;

import d7.DimenConverter;
import app.ticketing.NetworkHelper;

import java.util.List;

import oh.GooglePayTicketListener;
import rh.GooglePayTicketPresentation;

public class GooglePayTicketPresentationImpl implements GooglePayTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.booking_reference)
    TextView mBookingReference;

    @BindView(R.id.ticketType)
    TextView mTicketType;

    @BindView(R.id.ticketDate)
    GooglePayTicketDateView mTicketDate;

    @BindView(R.id.google_play_details)
    TextView googlePayDetails;

    @BindView(R.id.google_play_allow_time)
    TextView pleaseAllowTime;

    @BindView(R.id.btnAction)
    AppCompatButton btnAction;

    /**
     * The five views dimmed when expired; the ticket type is faded through its container, not the
     * ticketType text itself.
     */
    @BindViews({R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo, R.id.ticketTypeContainer, R.id.ticketDate})
    List<View> viewsForOpacity;

    NetworkHelper wallet;

    /**
     * Assigned in bind; showExpiredState uses it for the colour and dimension lookups.
     */
    Context context;

    /**
     * Kept so a later button click can choose between add and install without the ticket at hand.
     */
    private boolean walletInstalled;

    private static void fadeView(View v, int index) {
        v.setAlpha(0.5f);
    }

    private GooglePayTicketListener listener;

    public GooglePayTicketPresentationImpl(GooglePayTicketListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(View view, Bundle savedState) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        mToolbar.setTitle(R.string.tod_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(this);
        btnAction.setText(R.string.save_to_android_pay);
    }

    @Override
    public void showTicket(GooglePayTicket ticket, boolean isInstalled) {
        mBookingReference.setText(ticket.getBookingReference());
        mTicketType.setText(ticket.getJourneyType());
        mTicketDate.setTicket(ticket);
        // Stored before the expiry check, so even an expired ticket updates the flag.
        walletInstalled = isInstalled;

        if (ticket.isExpired()) {
            showExpiredState();
        } else {
            if (isInstalled) {
                googlePayDetails.setText(R.string.google_pay_installed_info);
            } else {
                googlePayDetails.setText(R.string.google_pay_info_google_wallet_app);
                // Makes links inside this text tappable; it is applied only on the not-installed
                // path.
                googlePayDetails.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Example: ready and not expired enables the button; ready but expired, or not ready,
        // disables it.
        btnAction.setEnabled(ticket.isReadyForWallet() && !ticket.isExpired());
        // The wait notice appears only for a ticket that is not ready and not expired; this method
        // only ever makes it visible, never hides it.
        if (!ticket.isReadyForWallet() && !ticket.isExpired()) {
            pleaseAllowTime.setVisibility(View.VISIBLE);
            pleaseAllowTime.setText(R.string.google_pay_allow_short_time);
        }
    }

    @Override
    public void onClick(View view) {
        listener.onCloseClicked();
    }

    @OnClick(R.id.btnAction)
    public void onSaveToAndroidPayClicked(View view) {
        // Only btnAction is wired to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btnAction:
                // When the wallet app is installed the add action is sent; otherwise the install
                // action is sent.
                if (walletInstalled) {
                    this.listener.onAddToWalletClicked();
                } else {
                    this.listener.onInstallWalletClicked();
                }
                break;
            default:
                break;
        }
    }

    private void showExpiredState() {
        ViewCollections.run(viewsForOpacity, GooglePayTicketPresentationImpl::fadeView);
        googlePayDetails.setText(R.string.ticket_status_expired);
        googlePayDetails.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
        // getDimension returns pixels, while setTextSize(float) reads sp, so the value is passed
        // through DimenConverter.toSp first.
        float googlePayNoticeTextSize = context.getResources().getDimension(R.dimen.text_small);
        googlePayDetails.setTextSize(DimenConverter.toSp(googlePayNoticeTextSize, context));
    }
}
