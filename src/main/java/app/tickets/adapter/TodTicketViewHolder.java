/*
 * RecyclerView holder that renders one TodTicket into its data-binding layout, using the inherited
 * TicketViewHolder helpers for fading, icons, expiry and click state. The constructor records
 * which views may be faded and which of them carry status text. bind runs those helpers and then
 * writes dates, locations and status. Later setText and visibility calls overwrite earlier ones,
 * so the status and reference text that show come from the last step that matches. Two flags read
 * from resources gate the expiry-specific binding.
 */
package app.tickets.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.ticket.mapping.TicketValidityText;
import app.ui.binding2.WalletTodTicketBinding;
import app.util2.DateUtils2;

public class TodTicketViewHolder extends TicketViewHolder<TodTicket> {

    private WalletTodTicketBinding binding;
    private List<View> statusViews;
    private List<View> optionalViews;

    public TodTicketViewHolder(WalletTodTicketBinding binding, FlavourProvider brandConfig, RemoteConfigProvider flags) {
        super(binding.getRoot(), brandConfig, flags);
        this.binding = binding;

        // The status views are a subset of the optional views.
        setOptionalViews(Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin, binding.ticketDestination, binding.ticketIconContainer, binding.ticketBookingReference, binding.ticketOrderStatus,binding.ticketITSOLogo));
        setStatusViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));
    }

    private void setStatusViews(List<View> statusViews) {
        this.statusViews = statusViews;
    }

    private void setOptionalViews(List<View> optionalViews) {
        this.optionalViews = optionalViews;
    }

    @Override
    public void bind(TodTicket ticket) {
        // Alpha is reset first because holders are reused; without this, a fade from a previously
        // bound expired ticket could carry over.
        resetAlpha(optionalViews);
        fadeExpiredViews(optionalViews, statusViews, ticket);
        showIconIfEligible(binding.ticketITSOLogo, ticket, R.drawable.ic_ticket_logo);

        applyExpiryState(ticket);
        bindExpiredTicket(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        showAmendedReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        setClickableItem(ticket);

        // Runs after the helpers, so for any non-expired ticket the collection code replaces
        // whatever booking-reference text they set.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.tod_ticket_collection_reference, ticket.getTicketCollectionCode()));
            binding.ticketBookingReference.setVisibility(View.VISIBLE);
        }

        if(ticket.isSeason()) {
            // A date range is shown only when validFrom is present and differs from validTo; equal
            // dates or a null validFrom fall to the single-date branch. Dates are parsed as ISO
            // date-time and reformatted through reformatToLondon.
            if (ticket.getValidFrom()!= null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to, DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear), DateUtils2.reformatToLondon(ticket.getValidTo(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear)));
            } else {
                binding.ticketDate.setText(DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
            }
            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            binding.ticketType.setTextSize(13);
            // Season tickets get a visible white "S" badge on the season circle background; other
            // tickets keep the type view INVISIBLE, so its layout space is kept.
            binding.ticketType.setText("S");
        } else {
            ticket.getEarliestDepartureTime();
            // Missing validity bounds are passed on as empty strings rather than null.
            String outboundFrom = ticket.getValidFromOut() != null ? ticket.getValidFromOut() : "";
            String outboundTo = ticket.getValidToOut() != null ? ticket.getValidToOut() : "";
            String returnFrom = ticket.getValidFromRtn() != null ? ticket.getValidFromRtn() : "";
            String returnTo = ticket.getValidToRtn() != null ? ticket.getValidToRtn() : "";
            SpannableString validityText = TicketValidityText.validityForTicket(ticket, outboundFrom, outboundTo, returnFrom, returnTo);
            binding.ticketDate.setText(validityText);
            binding.ticketType.setVisibility(View.INVISIBLE);
        }
        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());
        showAdrIndicator(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
        // The reservation block is always hidden for this ticket kind.
        binding.reservationLayout.setVisibility(View.GONE);

        // These are two separate ifs, but a status equal to one string cannot equal the other, so
        // at most one runs. Because they run last, they override any status text the expiry steps
        // set; a cancelled ticket becomes unclickable, while an exchanged one is made clickable.
        if(Objects.equals(ticket.getStatus(), "CANCELED") ){
            itemView.setClickable(false);
            binding.ticketOrderStatus.setVisibility(View.VISIBLE);
            binding.ticketOrderStatus.setText("Cancelled");
        }  if(Objects.equals(ticket.getStatus(), "EXCHANGED") ){
            itemView.setClickable(true);
            binding.ticketOrderStatus.setVisibility(View.VISIBLE);
            binding.ticketOrderStatus.setText("Exchanged");
        }

    }

    private void applyExpiryState(TodTicket ticket) {
        // With the flag off this method changes nothing, leaving status and reference as the
        // earlier helpers set them.
        if (resources.isTodExpiryEnabled()){
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                // Only cancelled, refunded and active order statuses change the text; any other
                // status leaves the view visible with its previous text.
                if (ticket.hasOrderStatus()) {
                    if (Objects.equals(ticket.getOrderStatus(),TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    }
                    else if(Objects.equals(ticket.getOrderStatus(),TicketStatus.REFUNDED.getStatus())){
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    }
                    else if(ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())){
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
                // bind calls bindExpiredTicket next, so when its flag is also on, the order-id
                // reference set here is replaced.
                if (ticket.hasOrderId()) {
                    binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getOrderId()));
                    binding.ticketBookingReference.setVisibility(View.VISIBLE);
                }
            }
            else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    protected void bindExpiredTicket (TextView bookingText, TextView statusText, TodTicket ticket){
        if (resources.isExpiredTicketBindingEnabled()){
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                bookingText.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
                // This second setText replaces the first, so the collection code is what shows.
                bookingText.setText(bookingText.getContext().getString(R.string.tod_ticket_collection_reference, ticket.getTicketCollectionCode()));
                bookingText.setVisibility(View.VISIBLE);
                bookingText.setVisibility(View.VISIBLE);
                // The status reads expired when the ticket expired over 28 days ago or is
                // refundable. Example: expired 10 days ago and not refundable gives !true ||
                // false, so the status text is left unchanged.
                if (!ticket.hasExpiredLessThanOr28DaysAgo() || ticket.isRefundable()) {
                    statusText.setText(R.string.ticket_order_status_expired);
                    statusText.setVisibility(View.VISIBLE);
                }
            } else {
                // For a non-expired ticket the order status view is hidden; the later status
                // checks in bind can show it again.
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

}
