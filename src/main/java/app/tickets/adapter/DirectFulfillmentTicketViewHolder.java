/*
 * Fills one wallet list row from a DirectFulfillmentTicket by setting the visibility, text and
 * colour of views in a WalletTodTicketBinding. bind first runs the shared base-class steps (alpha
 * reset, fading, expired reference, clickability) and the status overlay, then branches on expired
 * versus live state. After that it writes dates, locations, booking reference and reservation
 * badges, and finally applies the CANCELED and EXCHANGED overrides. Later steps overwrite earlier
 * ones on the same views, so the order inside bind decides what is shown. FlavourProvider flags
 * switch order-status and reservation display, and the AndroidResourcesProvider decides which
 * smartcard message appears.
 */
package app.tickets.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config2.AndroidResourcesProvider;
import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.ticket.mapping.TicketValidityText;
import app.ui.binding2.WalletTodTicketBinding;
import app.util2.DateUtils2;
import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DirectFulfillmentTicketViewHolder extends TicketViewHolder<DirectFulfillmentTicket> {

    private WalletTodTicketBinding binding;
    /**
     * Built once in the constructor and handed to resetAlpha and fadeExpiredViews on every bind.
     */
    private List<View> detailViews;
    /**
     * Holds only the booking reference and order status views, and is passed alongside detailViews
     * to fadeExpiredViews.
     */
    private List<View> expiredViews;
    /**
     * Queried only in bindSmartCard, where it picks between the load-required and cannot-load
     * messages.
     */
    private AndroidResourcesProvider smartCardState;
    private final FlavourProvider flavourProvider;

    /**
     * The view lists are fixed here once per holder. The action icon is hidden at construction,
     * and bind never changes its visibility again.
     */
    public DirectFulfillmentTicketViewHolder(WalletTodTicketBinding binding, FlavourProvider flavourProvider, RemoteConfigProvider remoteConfigProvider, AndroidResourcesProvider smartCardState) {
        super(binding.getRoot(), flavourProvider, remoteConfigProvider);
        this.binding = binding;
        this.flavourProvider = flavourProvider;
        setDetailViews(Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin,
                binding.ticketDestination, binding.ticketIconContainer, binding.ticketBookingReference,
                binding.actionListTicket, binding.ticketITSOLogo, binding.ticketITSOStatus, binding.ticketError, binding.ticketOrderStatus));
        setExpiredViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));
        binding.actionListTicket.setVisibility(View.GONE);
        this.smartCardState = smartCardState;
    }

    /**
     * The logo always gets the grey smartcard drawable, and the error view is hidden before any
     * branch runs. A card that is already loaded shows the done text in charcoal grey. A loadable
     * ticket shows the required text in the alert colour when loading is available, and the
     * cannot-load text otherwise.
     */
    private void bindSmartCard(DirectFulfillmentTicket directFulfillmentTicket) {
        Context context = itemView.getContext();
        int imageGrey = R.drawable.ic_itso_smartcard_logo_24;

        binding.ticketITSOLogo.setImageResource(imageGrey);
        binding.ticketError.setVisibility(GONE);
        binding.ticketITSOStatus.setVisibility(VISIBLE);

        if (directFulfillmentTicket.getSmartCardStatus()) {
            binding.ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_done);
            binding.ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
        } else if (directFulfillmentTicket.canLoadToSmartcard()) {
            if (smartCardState.isSmartcardLoadingAvailable()) {
                binding.ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_required);
                binding.ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_alert));
            } else {
                // The cannot-load colour comes from the theme attribute contentNegative, not a
                // colour resource. resolveAttribute with resolveRefs true follows references, so
                // typedValue.data holds the final value used as the text colour.
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.contentNegative, typedValue, true);
                int red = typedValue.data;
                binding.ticketITSOStatus.setText(R.string.wallet_ticket_itso_cannot_load);
                binding.ticketITSOStatus.setTextColor(red);
            }
        } else {
            // Only this branch hides the status text; the other branches rely on it being made
            // visible above.
            binding.ticketITSOStatus.setVisibility(GONE);
        }
    }

    /**
     * Does nothing unless order status is enabled. An expired ticket becomes non-clickable and
     * shows its order status, with ACTIVE mapped to the expired text. A null or unmatched order
     * status leaves the text as it was, and a live ticket hides the view.
     */
    private void bindStatusOverlay(DirectFulfillmentTicket directFulfillmentTicket) {
        if (flavourProvider.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(directFulfillmentTicket.getState())) {
                itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                if (directFulfillmentTicket.getOrderStatus() != null) {
                    if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    } else if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A ticket with a refund status shows no smartcard logo, error or status at all. Otherwise the
     * logo is made visible and bindSmartCard decides the rest.
     */
    private void bindRefundState(DirectFulfillmentTicket directFulfillmentTicket) {
        if (directFulfillmentTicket.hasRefundStatus()) {
            binding.ticketITSOLogo.setVisibility(View.GONE);
            binding.ticketError.setVisibility(View.GONE);
            binding.ticketITSOStatus.setVisibility(View.GONE);
        } else {
            binding.ticketITSOLogo.setVisibility(View.VISIBLE);
            bindSmartCard(directFulfillmentTicket);
        }
    }

    private void setExpiredViews(List<View> expiredViews) {
        this.expiredViews = expiredViews;
    }

    private void setDetailViews(List<View> detailViews) {
        this.detailViews = detailViews;
    }

    /**
     * Order matters here: the CANCELED and EXCHANGED checks run last, so their label, visibility
     * and clickability override everything set before them.
     */
    @Override
    public void bind(DirectFulfillmentTicket directFulfillmentTicket) {
        resetAlpha(this.detailViews);
        fadeExpiredViews(detailViews, expiredViews, directFulfillmentTicket);
        bindStatusOverlay(directFulfillmentTicket);
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, directFulfillmentTicket);
        setClickableItem(directFulfillmentTicket);
        Context context = itemView.getContext();

        // Expired tickets set the smartcard status and logo to INVISIBLE, which keeps their layout
        // space. Live tickets go through bindRefundState instead.
        if (TicketState.EXPIRED.equals(directFulfillmentTicket.getState())) {
            binding.ticketITSOStatus.setVisibility(View.INVISIBLE);
            binding.ticketITSOLogo.setVisibility(View.INVISIBLE);
            // With order status enabled, the booking reference is forced visible. With it
            // disabled, only the error view is hidden, and the booking reference keeps whatever
            // state showExpiredReference gave it.
            if (flavourProvider.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(VISIBLE);
            } else {
                binding.ticketError.setVisibility(View.GONE);
            }
        } else {
            bindRefundState(directFulfillmentTicket);
            // For live tickets the flag works the other way: enabled hides the booking reference,
            // and disabled shows it.
            if (flavourProvider.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(View.GONE);
            } else {
                binding.ticketBookingReference.setVisibility(VISIBLE);
            }
        }

        // Season tickets show a from–to range when validFrom is set and differs from validTo, and
        // the single validFrom date otherwise. Each date is reformatted from isoDateTime to
        // shortWeekdayDayMonthYear by reformatToLondon.
        if (directFulfillmentTicket.isSeason()) {
            if ((directFulfillmentTicket.getValidFrom() != null) &&
                    !directFulfillmentTicket.getValidFrom().equals(directFulfillmentTicket.getValidTo())) {
                binding.ticketDate.setText(App.getInstance().getString(
                        R.string.tickets_journey_from_to,
                        DateUtils2.reformatToLondon(
                                directFulfillmentTicket.getValidFrom(),
                                DateUtils2.isoDateTime,
                                DateUtils2.shortWeekdayDayMonthYear),
                        DateUtils2.reformatToLondon(
                                directFulfillmentTicket.getValidTo(),
                                DateUtils2.isoDateTime,
                                DateUtils2.shortWeekdayDayMonthYear)));
            } else {
                binding.ticketDate.setText(DateUtils2.reformatToLondon(directFulfillmentTicket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
            }
            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.ticketType.setTextSize(13);
            binding.ticketType.setText("S");
        } else {
            // If either outward bound is null, the date is cleared and the type badge hidden.
            binding.ticketType.setVisibility(View.INVISIBLE);
            if (directFulfillmentTicket.getValidFromOut() != null && directFulfillmentTicket.getValidToOut() != null) {
                // The text is built from both outward bounds plus the return bounds, and the
                // return bounds are passed on unchecked.
                binding.ticketDate.setText(TicketValidityText.validityForTicket(directFulfillmentTicket, directFulfillmentTicket.getValidFromOut(), directFulfillmentTicket.getValidToOut(), directFulfillmentTicket.getValidFromRtn(), directFulfillmentTicket.getValidToRtn()));
            } else {
                binding.ticketDate.setText("");
            }
        }
        binding.smartCardTicket.setVisibility((View.GONE));
        binding.ticketOrigin.setText(directFulfillmentTicket.getDepartureLocation());
        binding.ticketDestination.setText(directFulfillmentTicket.getArrivalLocation());
        binding.ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, directFulfillmentTicket.getBookingReference()));
        showAdrIndicator(binding.textWelviDex, binding.separator, directFulfillmentTicket.isAdrEligible());

        // show All reservations
        if (flavourProvider.isReservationDisplayEnabled()
                || flavourProvider.isSTicketReservationDisplayEnabled() && directFulfillmentTicket.getDeliveryType().getValue().equals("S_TICKET")
                && directFulfillmentTicket.getExcessRefrence() == null) {
            List<String> reservationTypes = directFulfillmentTicket.getReservationTypes();
            // More than one type shows both icons with the seat-and-bike text; otherwise only the
            // first entry is checked. For example, ["S","C"] shows both icons, ["C"] shows the
            // bike icon alone and ["S"] shows the seat icon alone. A null list, an empty list or
            // any other single value hides the layout.
            if (reservationTypes != null && !reservationTypes.isEmpty() && reservationTypes.size()>1) {
                binding.reservationLayout.setVisibility(VISIBLE);
                binding.reservationBikeIcon.setVisibility(VISIBLE);
                binding.reservationIcon.setVisibility(VISIBLE);
                binding.reservationText.setText(R.string.seat_bike_reservation);
            } else if (reservationTypes != null && !reservationTypes.isEmpty() && reservationTypes.get(0).equals("C")){
                binding.reservationLayout.setVisibility(VISIBLE);
                binding.reservationBikeIcon.setVisibility(VISIBLE);
                binding.reservationIcon.setVisibility(GONE);
                binding.reservationText.setText(R.string.bike_reservation);
            } else if (reservationTypes != null && !reservationTypes.isEmpty() && reservationTypes.get(0).equals("S")){
                binding.reservationLayout.setVisibility(VISIBLE);
                binding.reservationBikeIcon.setVisibility(GONE);
                binding.reservationIcon.setVisibility(VISIBLE);
                binding.reservationText.setText(R.string.seat_reservation);
            } else {
                binding.reservationBikeIcon.setVisibility(View.GONE);
                binding.reservationLayout.setVisibility(View.GONE);
            }
        } else {
            binding.reservationLayout.setVisibility(View.GONE);
        }

        // These raw-string checks come after every other step. A CANCELED ticket therefore ends
        // non-clickable and an EXCHANGED one clickable, each with its fixed label, whatever the
        // flags set earlier. Objects.equals lets a null status match neither check.
        if (Objects.equals(directFulfillmentTicket.getStatus(), "CANCELED")){
            itemView.setClickable(false);
            binding.ticketOrderStatus.setVisibility(View.VISIBLE);
            binding.ticketOrderStatus.setText("Cancelled");
        }

        if (Objects.equals(directFulfillmentTicket.getStatus(), "EXCHANGED")){
            itemView.setClickable(true);
            binding.ticketOrderStatus.setVisibility(View.VISIBLE);
            binding.ticketOrderStatus.setText("Exchanged");
        }
    }
}
