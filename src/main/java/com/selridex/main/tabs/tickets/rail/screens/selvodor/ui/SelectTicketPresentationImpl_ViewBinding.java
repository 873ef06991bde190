/*
 * Copies the views of a ticket-selection screen into the fields of a SelectTicketPresentationImpl
 * and later clears them. The constructor looks up each required id under source and writes the
 * view straight into the target's field. unbind sets those same fields back to null, so the target
 * stops holding the view tree. Build one instance per inflated view. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.selridex.main.tabs.tickets.rail.screens.selvodor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListEmptyView;

public final class SelectTicketPresentationImpl_ViewBinding implements Unbinder {

    /**
     * Holds the presentation until unbind; a null value is what marks the bindings as already
     * cleared.
     */
    private SelectTicketPresentationImpl target;

    /**
     * Each Utils lookup throws IllegalStateException, quoting the field description, when the id
     * is absent under source or the view is not of the requested class, so a layout change
     * surfaces here rather than later as a null field.
     */
    public SelectTicketPresentationImpl_ViewBinding(final SelectTicketPresentationImpl target, final View source) {
        this.target = target;

        target.progressOverlay = Utils.findRequiredView(source, R.id.progressOverlay, "field 'progressOverlay'");
        target.selectTicketContainer = Utils.findRequiredView(source, R.id.selectTicketTypeContainer, "field 'selectTicketContainer'");
        target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'ticketList'", RecyclerView.class);
        target.emptyViewContainer = Utils.findRequiredView(source, R.id.emptyViewContainer, "field 'emptyViewContainer'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ListEmptyView.class);
        target.choiceStandard = Utils.findRequiredViewAsType(source, R.id.choiceStandard, "field 'choiceStandard'", RadioButton.class);
        target.choiceStdPremium = Utils.findRequiredViewAsType(source, R.id.choiceStdPremium, "field 'choiceStdPremium'", RadioButton.class);
        target.choiceFirstClass = Utils.findRequiredViewAsType(source, R.id.choiceFirstClass, "field 'choiceFirstClass'", RadioButton.class);
        // The ids here do not match the field names: R.id.date feeds outboundDate, R.id.dateReturn
        // feeds inboundDate and R.id.details feeds passengerCount, so renaming either side needs
        // both changed.
        target.outboundDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'outboundDate'", TextView.class);
        target.inboundDate = Utils.findRequiredViewAsType(source, R.id.dateReturn, "field 'inboundDate'", TextView.class);
        target.passengerCount = Utils.findRequiredViewAsType(source, R.id.details, "field 'passengerCount'", TextView.class);
        // Lookups without a class, like this one and the two service-info lookups below, fill
        // fields typed as plain View, so no cast check happens.
        target.serviceHeaderStations = Utils.findRequiredView(source, R.id.serviceHeaderStations, "field 'serviceHeaderStations'");
        target.ticketBuyArrow = Utils.findRequiredViewAsType(source, R.id.ticketBuyArrow, "field 'ticketBuyArrow'", ImageView.class);
        target.ticketBuyArrowHidden = Utils.findRequiredViewAsType(source, R.id.ticketBuyArrowHidden, "field 'ticketBuyArrowHidden'", ImageView.class);
        target.headerOrigin = Utils.findRequiredViewAsType(source, R.id.headerOrigin, "field 'headerOrigin'", TextView.class);
        target.headerDestination = Utils.findRequiredViewAsType(source, R.id.headerDestination, "field 'headerDestination'", TextView.class);
        target.headerDestinationHidden = Utils.findRequiredViewAsType(source, R.id.headerDestinationHidden, "field 'headerDestinationHidden'", TextView.class);
        target.serviceInfoDestinationDefault = Utils.findRequiredView(source, R.id.serviceInfoDestinationDefault, "field 'serviceInfoDestinationDefault'");
        target.serviceInfoDestinationHidden = Utils.findRequiredView(source, R.id.serviceInfoDestinationHidden, "field 'serviceInfoDestinationHidden'");
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the target's views can still be cleared after this.target
        // is nulled below.
        final SelectTicketPresentationImpl target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling before the field clears makes any repeat call hit the guard above instead of
        // touching the target again.
        this.target = null;

        target.progressOverlay = null;
        target.selectTicketContainer = null;
        target.ticketList = null;
        target.emptyViewContainer = null;
        target.emptyView = null;
        target.choiceStandard = null;
        target.choiceStdPremium = null;
        target.choiceFirstClass = null;
        target.outboundDate = null;
        target.inboundDate = null;
        target.passengerCount = null;
        target.serviceHeaderStations = null;
        target.ticketBuyArrow = null;
        target.ticketBuyArrowHidden = null;
        target.headerOrigin = null;
        target.headerDestination = null;
        target.headerDestinationHidden = null;
        target.serviceInfoDestinationDefault = null;
        target.serviceInfoDestinationHidden = null;
    }
}
