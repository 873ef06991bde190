/*
 * Acts as a click listener whose onClick leaves the clicked view and all other state untouched.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

import android.view.View;

public class DirectFulfillmentTicketPresentationImpl implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
