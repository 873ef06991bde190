/*
 * Wires the views of a ticket information layout into the fields of a
 * TicketDetailsInfoPresentationImpl, and later releases them. The constructor looks up each
 * required view in the source hierarchy by id and writes it straight into a target field, so those
 * fields must stay reachable from this package and keep the types used here. unbind reverses this
 * by dropping the target reference and nulling every field. Construction comes first, and unbind
 * may succeed only once per instance.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsInfoPresentationImpl_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; its null value is the only record
     * that the bindings are already cleared.
     */
    private TicketDetailsInfoPresentationImpl target;

    /**
     * Each Butter Knife lookup throws IllegalStateException, naming the field from its description
     * string, when the id is absent from source or the view is not of the requested class. A
     * failure part way leaves the earlier fields already assigned.
     */
    public TicketDetailsInfoPresentationImpl_ViewBinding(TicketDetailsInfoPresentationImpl target, View source) {
        this.target = target;

        // This is the only Toolbar binding; the other 22 are 19 TextViews and 3 LinearLayout
        // containers, 23 fields in all.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ticketDetailsInfoToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTicketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'mTicketOrigin'", TextView.class);
        target.mTicketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'mTicketDestination'", TextView.class);
        target.mTicketRestrictions = Utils.findRequiredViewAsType(source, R.id.ticketRestrictions, "field 'mTicketRestrictions'", TextView.class);
        target.mMandatoryReservationsLabel = Utils.findRequiredViewAsType(source, R.id.mandatoryReservationsLabel, "field 'mMandatoryReservationsLabel'", TextView.class);
        // The field name ends in LabelLabel while the id is journeyDetailsLabel, so a search by
        // either name alone will not find both sides.
        target.mJourneyDetailsLabelLabel = Utils.findRequiredViewAsType(source, R.id.journeyDetailsLabel, "field 'mJourneyDetailsLabelLabel'", TextView.class);
        // Containers are cast to LinearLayout, so the layout must use that class or a subclass of
        // it for these ids.
        target.mRestrictionLegDetailsContainer = Utils.findRequiredViewAsType(source, R.id.restrictionLegDetailsContainer, "field 'mRestrictionLegDetailsContainer'", LinearLayout.class);
        target.mMandatoryReservationsContainer = Utils.findRequiredViewAsType(source, R.id.mandatoryReservationsContainer, "field 'mMandatoryReservationsContainer'", LinearLayout.class);
        target.mTicketDetailsFareType = Utils.findRequiredViewAsType(source, R.id.ticketDetailsFareType, "field 'mTicketDetailsFareType'", TextView.class);
        target.mTicketDetailsAgeGroupBraroza = Utils.findRequiredViewAsType(source, R.id.ticketDetailsAgeGroupBraroza, "field 'mTicketDetailsAgeGroupBraroza'", TextView.class);
        target.mTicketDetailsValidityOn = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityOn, "field 'mTicketDetailsValidityOn'", TextView.class);
        target.mTicketDetailsValidityFrom = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityFrom, "field 'mTicketDetailsValidityFrom'", TextView.class);
        target.mTicketDetailsValidityUntil = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityUntil, "field 'mTicketDetailsValidityUntil'", TextView.class);
        target.mTicketDetailsPassengerName = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPassengerName, "field 'mTicketDetailsPassengerName'", TextView.class);
        target.mTicketDetailsPassengerPhotocardId = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPassengerPhotocardId, "field 'mTicketDetailsPassengerPhotocardId'", TextView.class);
        // The id is spelled ticketDetailsTermsConditions while the field drops the s in Terms;
        // error messages carry the field spelling.
        target.mTicketDetailsTermConditions = Utils.findRequiredViewAsType(source, R.id.ticketDetailsTermsConditions, "field 'mTicketDetailsTermConditions'", TextView.class);
        target.mTicketDetailsNumber = Utils.findRequiredViewAsType(source, R.id.ticketDetailsNumber, "field 'mTicketDetailsNumber'", TextView.class);
        target.mTicketPrice = Utils.findRequiredViewAsType(source, R.id.ticketPrice, "field 'mTicketPrice'", TextView.class);
        target.mTicketDetailsPurchased = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPurchased, "field 'mTicketDetailsPurchased'", TextView.class);
        target.mTicketOperator = Utils.findRequiredViewAsType(source, R.id.ticketOperator, "field 'mTicketOperator'", TextView.class);
        target.mTicketOperatorTelephone = Utils.findRequiredViewAsType(source, R.id.ticketOperatorTelephone, "field 'mTicketOperatorTelephone'", TextView.class);
        target.mTicketOperatorWebsite = Utils.findRequiredViewAsType(source, R.id.ticketOperatorWebsite, "field 'mTicketOperatorWebsite'", TextView.class);
        target.mViewgroupContactDetails = Utils.findRequiredViewAsType(source, R.id.viewgroupContactDetails, "field 'mViewgroupContactDetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TicketDetailsInfoPresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call stops at the null check above instead
        // of nulling again.
        this.target = null;

        target.mToolbar = null;
        target.mTicketOrigin = null;
        target.mTicketDestination = null;
        target.mTicketRestrictions = null;
        target.mMandatoryReservationsLabel = null;
        target.mJourneyDetailsLabelLabel = null;
        target.mRestrictionLegDetailsContainer = null;
        target.mMandatoryReservationsContainer = null;
        target.mTicketDetailsFareType = null;
        target.mTicketDetailsAgeGroupBraroza = null;
        target.mTicketDetailsValidityOn = null;
        target.mTicketDetailsValidityFrom = null;
        target.mTicketDetailsValidityUntil = null;
        target.mTicketDetailsPassengerName = null;
        target.mTicketDetailsPassengerPhotocardId = null;
        target.mTicketDetailsTermConditions = null;
        target.mTicketDetailsNumber = null;
        target.mTicketPrice = null;
        target.mTicketDetailsPurchased = null;
        target.mTicketOperator = null;
        target.mTicketOperatorTelephone = null;
        target.mTicketOperatorWebsite = null;
        target.mViewgroupContactDetails = null;
    }
}
