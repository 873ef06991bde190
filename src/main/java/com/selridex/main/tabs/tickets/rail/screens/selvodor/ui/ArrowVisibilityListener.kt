package com.selridex.main.tabs.tickets.rail.screens.selvodor.ui

import android.view.View
import android.view.ViewTreeObserver

class ArrowVisibilityListener(
    private val view: View,
    private val presentation: SelectTicketPresentationImpl
): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Layout passes with zero size are ignored so the width check only runs on a measured header;
     * the listener then removes itself so it runs once per registration.
     */
    override fun onGlobalLayout() {
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0)
            return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Is it necessary to manipulate origin/destination hiding and arrow hiding?
        // Determine this by seeing if destination container is the same width as the full header
        if (presentation.serviceInfoDestinationDefault.width ==
                (view.width - 2 * view.paddingLeft)) {

            // We are the same width, so we need to hide the current destination, and show the hidden arrow & destination
            presentation.ticketBuyArrow.visibility = View.GONE
            presentation.headerDestination.visibility = View.GONE
            presentation.serviceInfoDestinationHidden.visibility = View.VISIBLE

            presentation.selectTicketContainer.invalidate()
        }
    }
}
