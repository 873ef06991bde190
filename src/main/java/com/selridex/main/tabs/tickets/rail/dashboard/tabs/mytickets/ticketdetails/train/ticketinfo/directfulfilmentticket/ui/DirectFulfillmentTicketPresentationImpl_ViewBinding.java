/*
 * Implements ButterKnife's Unbinder for DirectFulfillmentTicketPresentationImpl; its constructor
 * looks up the required toolbar in the source view.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DirectFulfillmentTicketPresentationImpl_ViewBinding implements Unbinder {

    public DirectFulfillmentTicketPresentationImpl_ViewBinding(DirectFulfillmentTicketPresentationImpl target, View source) {
        // ButterKnife throws here if the source has no toolbar id or that view is not a Toolbar;
        // the result is not stored.
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
