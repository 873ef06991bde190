/*
 * Fills a ticket details screen from a ticket, its barcode and optional contact details.
 * onViewCreated binds the view and wires the toolbar close icon to the navigator's refresh.
 * showTicketDetails needs that binding, and it resets and then fills every section in one pass.
 * The barcode's outward flag picks which legs set the route and restriction rows, and barcode
 * fields supply the name, passenger, validity, number and price. When contact details are missing,
 * the contact section is hidden and ticket identifiers go to the logger.
 */
package app.ticketinfo2;

import timber.log.Timber;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.Leg;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ContactDetails;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui.RestrictionLegView;

import app.config2.FlavourProvider;
import cards.CardRepository;
import app.ticketinfo.TicketInfoCallback;
import app.util2.DateUtils2;
import viewbinding.SessionInfo;

import java.text.NumberFormat;
import java.util.Locale;

public class TicketDetailsPresenter implements TicketDetailsView, View.OnClickListener {

    private final Context context;
    private TicketInfoCallback navigator;
    private final CardRepository logger;
    /**
     * Assigned only in onViewCreated, but showTicketDetails uses it directly, so onViewCreated
     * must run first or every field access throws a NullPointerException.
     */
    private SessionInfo binding;
    private final FlavourProvider featureFlags;

    public TicketDetailsPresenter(final Context context, final TicketInfoCallback navigator, final CardRepository logger, final FlavourProvider featureFlags) {
        this.context = context;
        this.navigator = navigator;
        this.logger = logger;
        this.featureFlags = featureFlags;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = SessionInfo.bind(view);

        binding.toolbar.setTitle(R.string.ticket_details_info_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onViewCreated registers this presenter on the toolbar's close icon, and a click is
        // passed on to the navigator's refresh.
        navigator.refresh();
    }


    @Override
    public void showTicketDetails(final Ticket ticket, int currentIndex, final ContactDetails contactDetails, final Barcode barcode) {
        // A local copy lets the config branch replace the argument. When the flag is on, details
        // is never null, so the logging branch at the end runs only when the flag is off and the
        // argument is null.
        ContactDetails details = contactDetails;
        // Configured contact details replace the ones passed in
        if (featureFlags.useConfigContactDetails())
            details = new ContactDetails(context.getString(R.string.config_terms_and_conditions_name),
                    context.getString(R.string.config_terms_and_conditions_phone),
                    context.getString(R.string.config_terms_and_conditions_url)
            );
        // Labels, visibility and leg rows go back to defaults on every call because the same bound
        // views are reused. Without this, a season ticket's passenger rows or an earlier ticket's
        // leg views would carry over to the next ticket.
        binding.journeyDetailsLabel.setText(R.string.ticket_info_journey_details_label);
        binding.passengerName.setVisibility(View.GONE);
        binding.photocardId.setVisibility(View.GONE);
        binding.restrictionLegsContainer.removeAllViews();
        binding.restrictionsSection.setVisibility(View.VISIBLE);
        binding.breakJourney.setVisibility(View.VISIBLE);

        // Only ADVANCE, FLEXIBLE and SEASON change anything here, and any other ticket type keeps
        // the defaults set above.
        switch (ticket.getTicketType()) {
            case ADVANCE:
                binding.mandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_advance);
                break;
            case FLEXIBLE:
                binding.mandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_flexible);
                break;
            case SEASON:
                binding.journeyDetailsLabel.setText(R.string.ticket_info_journey_details_label_season);
                binding.passengerName.setVisibility(View.VISIBLE);
                binding.photocardId.setVisibility(View.VISIBLE);

                // The code below overwrites these season route texts whenever the chosen legs
                // exist, so they stay only when no legs are found.
                binding.origin.setText(context.getString(R.string.ticket_info_ticket_origin_season,
                        ticket.getOriginName()));
                binding.destination.setText(context.getString(R.string.ticket_info_ticket_destination_season,
                        ticket.getDestinationName()));
                binding.passengerName.setText(context.getString(R.string.ticket_info_ticket_details_passenger_name,
                        ticket.getPassenger().getFullName()));
                binding.photocardId.setText(context.getString(R.string.ticket_info_ticket_details_passenger_photocard_id,
                        ticket.getPassenger().getPhotoId()));

                break;
        }

        // A false isOutward selects the return half: return legs where present, the return suffix
        // on the name, and no SINGLE check.
        if (!barcode.isOutward()) {
            // Origin is the first return leg's departure and destination the last one's arrival,
            // so legs A→B and B→C show A to C.
            if (ticket.getReturnLegs() != null && !ticket.getReturnLegs().isEmpty()) {
                binding.origin.setText(context.getString(R.string.ticket_info_ticket_origin,
                        ticket.getReturnLegs().get(0).getDepartureLocation()));
                binding.destination.setText(context.getString(R.string.ticket_info_ticket_destination,
                        ticket.getReturnLegs().get(ticket.getReturnLegs().size() - 1).getArrivalLocation()));
            } else if (ticket.getOutwardLegs() != null && !ticket.getOutwardLegs().isEmpty()) {
                // Without return legs the outward route is shown reversed
                binding.destination.setText(context.getString(R.string.ticket_info_ticket_origin,
                        ticket.getOutwardLegs().get(0).getDepartureLocation()));
                // With outward legs A→B and B→C, the origin view shows C through the destination
                // format string, and the destination view shows A through the origin format
                // string.
                binding.origin.setText(context.getString(R.string.ticket_info_ticket_destination,
                        ticket.getOutwardLegs().get(ticket.getOutwardLegs().size() - 1).getArrivalLocation()));
            }

            // Restriction rows follow the return legs only, so a return barcode on a ticket
            // without return legs hides the whole section even when outward legs exist.
            if (ticket.getReturnLegs() != null && !ticket.getReturnLegs().isEmpty()) {
                for (Leg returnLeg : ticket.getReturnLegs()) {
                    // Each leg gets its own row built with the same barcode, and the
                    // removeAllViews reset above stops rows from building up across calls.
                    binding.restrictionLegsContainer.addView(new RestrictionLegView(context, returnLeg, barcode));
                }
            } else {
                binding.restrictionsSection.setVisibility(View.GONE);
            }

            // Restriction text is set only together with a non-null ticket name, so a null name
            // leaves both views holding whatever text they had before.
            if (barcode.getTicketName() != null) {
                binding.ticketName.setText(barcode.getTicketName()
                        + context.getString(R.string.ticket_info_ticket_details_label_return));
                binding.restrictions.setText(barcode.getRestrictions());
            }

        } else {
            if (ticket.getOutwardLegs() != null && !ticket.getOutwardLegs().isEmpty()) {
                binding.origin.setText(context.getString(R.string.ticket_info_ticket_origin,
                        ticket.getOutwardLegs().get(0).getDepartureLocation()));
                binding.destination.setText(context.getString(R.string.ticket_info_ticket_destination,
                        ticket.getOutwardLegs().get(ticket.getOutwardLegs().size() - 1).getArrivalLocation()));
            }

            // An outward barcode with no outward legs keeps the earlier route texts and hides the
            // restrictions section.
            if (ticket.getOutwardLegs() != null && !ticket.getOutwardLegs().isEmpty()) {
                for (Leg outwardLeg : ticket.getOutwardLegs()) {
                    binding.restrictionLegsContainer.addView(new RestrictionLegView(context, outwardLeg, barcode));
                }
            } else {
                binding.restrictionsSection.setVisibility(View.GONE);
            }

            if (barcode.getTicketName() != null) {
                String ticketName = context.getString(R.string.ticket_info_ticket_details_label_outward);
                // A SINGLE journey type gets an empty suffix, so the name shows unchanged; any
                // other type has the outward label appended.
                ticketName = (barcode.getTicketTypeJourneyType() == TicketType.SINGLE) ? "" : ticketName;
                binding.ticketName.setText(barcode.getTicketName() + ticketName);
                binding.restrictions.setText(barcode.getRestrictions());
            }
        }

        // With a garvoria both passenger type and garvoria go into one label; an empty or null
        // garvoria name shows the passenger type alone.
        if (!TextUtils.isEmpty(barcode.getGarvoriaName())) {
            binding.passengerType.setText(context.getString(R.string.ticket_info_ticket_details_age_group_braroza,
                    barcode.getPassengerType(), barcode.getGarvoriaName()));
        } else {
            binding.passengerType.setText(barcode.getPassengerType());
        }

        // A single date line appears only when validFrom is non-null and equals validTo. A null
        // validFrom or two different values takes the from/until branch.
        if (barcode.getValidFrom() != null && barcode.getValidFrom().equals(barcode.getValidTo())) {
            binding.validityOn.setVisibility(View.VISIBLE);
            binding.validityFrom.setVisibility(View.GONE);
            binding.validityUntil.setVisibility(View.GONE);

            binding.validityOn.setText(context.getString(R.string.ticket_info_ticket_details_validity_on,
                    DateUtils2.reformatToLondon(barcode.getValidFrom(),
                            DateUtils2.isoDate,
                            DateUtils2.dayMonthLongYear)));
        } else {
            binding.validityOn.setVisibility(View.GONE);
            binding.validityFrom.setVisibility(View.VISIBLE);
            binding.validityUntil.setVisibility(View.VISIBLE);

            binding.validityFrom.setText(context.getString(R.string.ticket_info_ticket_details_validity_from,
                    DateUtils2.reformatToLondon(barcode.getValidFrom(),
                            DateUtils2.isoDate,
                            DateUtils2.dayMonthLongYear)));

            binding.validityUntil.setText(context.getString(R.string.ticket_info_ticket_details_validity_until,
                    DateUtils2.reformatToLondon(barcode.getValidTo(),
                            DateUtils2.isoDate,
                            DateUtils2.dayMonthLongYear)));
        }

        // Break-journey text arrives as HTML and is flattened to plain text with legacy parsing. A
        // null value hides the view that the reset above had made visible.
        if (ticket.getBreakJourney() != null) {
            final String ticketDetailsTermsConditions = Html.fromHtml(
                    ticket.getBreakJourney(),
                    Html.FROM_HTML_MODE_LEGACY).toString();

            binding.breakJourney.setText(ticketDetailsTermsConditions);

            Timber.d("ticketDetailsTermsConditions%s", ticketDetailsTermsConditions);

        } else {
            binding.breakJourney.setVisibility(View.GONE);
        }

        binding.ticketNumber.setText(context.getString(R.string.ticket_info_ticket_details_number, barcode.getTicketNumber()));

        // A UK currency formatter adds the pound sign and two decimals, so a price of 12.5 becomes
        // £12.50.
        String formattedPrice = NumberFormat.getCurrencyInstance(Locale.UK).format(barcode.getPrice());
        binding.ticketPrice.setText(context.getString(R.string.ticket_info_ticket_price, formattedPrice));

        binding.purchasedDate.setText(context.getString(R.string.ticket_info_ticket_details_purchased,
                DateUtils2.convertToLondonTime(ticket.getPurchased(), DateUtils2.dayMonthLongYear)));

        if (details != null) {
            binding.operatorName.setText(details.getName());
            // replaceFirst removes the first "0" character in the string, so "01234 567890"
            // becomes "1234 567890" before it goes into the telephone format.
            binding.operatorTelephone.setText(context.getString(R.string.ticket_info_operator_telephone, details.getPhone().replaceFirst("0", "")));
            binding.operatorWebsite.setText(context.getString(R.string.ticket_info_operator_website, details.getUrl()));

            binding.operatorContactDetails.setVisibility(View.VISIBLE);
        } else {
            // Without contact details, each identifier that is non-null is attached as a custom
            // key before the message is logged. The route, for example "AAA - BBB", is added only
            // when both CRS codes exist.
            binding.operatorContactDetails.setVisibility(View.GONE);
            if (ticket.getId() != null) {
                logger.setCustomKey("Ticket ID", ticket.getId());
            }
            if (ticket.getBookingReference() != null) {
                logger.setCustomKey("Booking Reference", ticket.getBookingReference());
            }
            if (ticket.getOriginCRS() != null && ticket.getDestinationCRS() != null) {
                logger.setCustomKey("Ticket Route", ticket.getOriginCRS() + " - " + ticket.getDestinationCRS());
            }
            logger.log("Contact details absent for ticket information.");
        }
    }
}
