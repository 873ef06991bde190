/*
 * Fills a ticket-info screen for an action-list ticket and sends close taps to the listener. bind
 * must run before showTicket, because ButterKnife.bind is what assigns every view field.
 * showTicket writes the booking reference, date, collection station and ticket type. The type is a
 * fixed season-flexi string for flexi tickets, and otherwise the journey type. For an expired
 * ticket it also fades six views to half opacity, removes the ITSO prompt and its spacer, and
 * shows a grey expired status.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

import hh.ActionListTicketListener;

import java.util.List;

import jh.ActionListTicketPresentation;

public class ActionListTicketPresentationImpl implements ActionListTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.booking_reference)
    TextView mBookingReference;

    @BindView(R.id.ticketType)
    TextView mTicketType;

    @BindView(R.id.ticketDate)
    ActionListTicketDateView mTicketDate;

    @BindView(R.id.itsoPromptContainer)
    LinearLayout itsoPromptContainer;

    @BindView(R.id.ticketInfo)
    TextView mTicketInfo;

    @BindView(R.id.itsoPromptBottomSpace)
    View itsoPromptBottomSpace;

    @BindView(R.id.collectionLocation)
    TextView mCollectionLocation;

    /**
     * The six views dimmed for an expired ticket; booking_reference, ticketType and ticketDate are
     * the same view objects held in the single fields above.
     */
    @BindViews({R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo, R.id.ticketTypeLabel, R.id.ticketType, R.id.ticketDate})
    List<View> viewsForOpacity;

    /**
     * Set once in the constructor; receives the close action from onClick.
     */
    private ActionListTicketListener listener;

    public ActionListTicketPresentationImpl(ActionListTicketListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(View view, Bundle savedState) {
        // Must come first: the toolbar calls below would hit unassigned fields without it.
        ButterKnife.bind(this, view);
        mToolbar.setTitle(R.string.load_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // Tapping the toolbar's close icon reaches onClick on this object.
        mToolbar.setNavigationOnClickListener(this);
    }

    /**
     * The (view, index) signature fits ViewCollections.run; index is ignored and every view gets
     * alpha 0.5.
     */
    private static void fadeView(View v, int index) {
        v.setAlpha(0.5f);
    }

    @Override
    public void showTicket(ActionListTicket ticket) {
        mBookingReference.setText(ticket.getBookingReference());

        mTicketDate.setTicket(ticket);
        mCollectionLocation.setText(ticket.getLoadAtStation());
        // The flexi case wins over the journey type, so a flexi ticket never shows
        // getJourneyType().
        if (ticket.isFlexiType()) {
            mTicketType.setText(R.string.ticket_details_ticket_type_season_flexi);
        } else {
            mTicketType.setText(ticket.getJourneyType());
        }

        // Only the expired case changes opacity and visibility; this method never restores them
        // for a non-expired ticket.
        if (ticket.isExpired()) {
            showExpiredState();
        }

    }

    @Override
    public void onClick(View view) {
        // The toolbar navigation is the only view registered with this listener, so any click here
        // means close.
        listener.onCloseClicked();
    }

    private void showExpiredState() {
        // Calls fadeView once per listed view, with index 0 to 5.
        ViewCollections.run(viewsForOpacity, ActionListTicketPresentationImpl::fadeView);
        // GONE removes the prompt and its bottom space from layout, so the rows below move up
        // rather than leaving a gap.
        itsoPromptContainer.setVisibility(View.GONE);
        itsoPromptBottomSpace.setVisibility(View.GONE);
        mTicketInfo.setText(R.string.ticket_status_expired);
        // The context is taken from a bound view because this class keeps no Context field of its
        // own.
        mTicketInfo.setTextColor(
                ContextCompat.getColor(mBookingReference.getContext(), R.color.charcoal_grey));
    }
}
