/*
 * Binds ActionListTicketPresentationImpl's view fields from a source view and clears them again on
 * unbind. The constructor looks up each id and, for typed fields, checks the view's class.
 * ButterKnife's lookup throws when a required view is missing, so a layout lacking any listed id
 * fails here. unbind works once; the second call throws because target was already set to null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class ActionListTicketPresentationImpl_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what marks the bindings
     * as cleared.
     */
    private ActionListTicketPresentationImpl target;

    public ActionListTicketPresentationImpl_ViewBinding(ActionListTicketPresentationImpl target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBookingReference = Utils.findRequiredViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
        target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
        target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", ActionListTicketDateView.class);
        target.itsoPromptContainer = Utils.findRequiredViewAsType(source, R.id.itsoPromptContainer, "field 'itsoPromptContainer'", LinearLayout.class);
        target.mTicketInfo = Utils.findRequiredViewAsType(source, R.id.ticketInfo, "field 'mTicketInfo'", TextView.class);
        // A plain lookup with no type check, since the field is declared as View.
        target.itsoPromptBottomSpace = Utils.findRequiredView(source, R.id.itsoPromptBottomSpace, "field 'itsoPromptBottomSpace'");
        target.mCollectionLocation = Utils.findRequiredViewAsType(source, R.id.collectionLocation, "field 'mCollectionLocation'", TextView.class);
        // Because each findRequiredView throws rather than returning null, the filtered list ends
        // up holding all six views in annotation order.
        target.viewsForOpacity = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.bookingReferenceLabel, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.booking_reference, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.bookingReferenceInfo, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketTypeLabel, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"));
    }

    @Override
    public void unbind() {
        ActionListTicketPresentationImpl target = this.target;
        // Rejects a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call reaches the guard above.
        this.target = null;

        // Dropping the view references stops this presentation object from keeping the view
        // hierarchy reachable after the screen is gone.
        target.mToolbar = null;
        target.mBookingReference = null;
        target.mTicketType = null;
        target.mTicketDate = null;
        target.itsoPromptContainer = null;
        target.mTicketInfo = null;
        target.itsoPromptBottomSpace = null;
        target.mCollectionLocation = null;
        target.viewsForOpacity = null;
    }
}
