/*
 * Fills a wallet list row from a GooglePayTicket, using the WalletTodTicketBinding layout plus an
 * extra bottom image view supplied by the caller. bind runs the base-class alpha, fading, icon,
 * refund, expired-reference and clickability helpers, with bindExpired among them. It then fixes
 * the order status and booking reference for live tickets, writes the date and type badge, and
 * fills locations, booking reference and the action icon. Later steps overwrite earlier ones on
 * the same views, so their order decides the final state. The reservation layout is always hidden
 * for these rows.
 */
package app.tickets.adapter;

import timber.log.Timber;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.config2.FlavourProvider;
import app.ui.binding2.WalletTodTicketBinding;
import app.util2.DateUtils2;
import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;

import java.util.Arrays;
import java.util.List;

public class GooglePayTicketViewHolder extends TicketViewHolder<GooglePayTicket> {
    private final WalletTodTicketBinding binding;
    private final FlavourProvider flavourProvider;
    ImageView ticketImage;
    List<View> detailViews;
    List<View> expiredViews;

    public GooglePayTicketViewHolder(WalletTodTicketBinding binding, View bottomView, FlavourProvider flavourProvider) {
        // No RemoteConfigProvider is given to the base class.
        super(binding.getRoot(), flavourProvider, null);
        this.binding = binding;
        this.flavourProvider = flavourProvider;
        // The cast requires bottomView to be an ImageView; any other view type throws
        // ClassCastException here.
        this.ticketImage = (ImageView)bottomView;
        // bottomView is also in the detail list, so it is reset and faded together with the other
        // row views.
        setDetailViews(Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin,
                            binding.ticketDestination, binding.ticketIconContainer, binding.ticketBookingReference, binding.actionListTicket, binding.ticketOrderStatus, binding.ticketITSOLogo, bottomView));
        setExpiredViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));
    }

    /**
     * Does nothing unless order status is enabled. Expired tickets become non-clickable, show
     * their order status and hide the bottom image, with ACTIVE mapped to the expired text. A
     * non-null unmatched status is only logged, and the text keeps its previous value. Live
     * tickets hide the status and show the image again.
     */
    private void bindExpired(GooglePayTicket item) {
            if (flavourProvider.isOrderStatusEnabled()) {
                if (TicketState.EXPIRED.equals(item.getState())) {
                    itemView.setClickable(false);
                    binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                    ticketImage.setVisibility(View.GONE);
                    if (item.getOrderStatus() != null) {
                        if (item.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                            binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                        } else if (item.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                            binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                        } else if (item.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                            binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                        } else {
                            Timber.d("New Update For Future Case");
                        }
                    }
                } else {
                    binding.ticketOrderStatus.setVisibility(View.GONE);
                    ticketImage.setVisibility(View.VISIBLE);
                }
            }
        }

    private void setExpiredViews(List<View> expiredViews) {
        this.expiredViews = expiredViews;
    }

    private void setDetailViews(List<View> detailViews) {
        this.detailViews = detailViews;
    }

    @Override
    public void bind(GooglePayTicket ticket) {
        resetAlpha(detailViews);
        fadeExpiredViews(detailViews, expiredViews, ticket);
        showIconIfEligible(binding.ticketITSOLogo, ticket, R.drawable.ic_eticket_logo);
        bindExpired(ticket);
        showRefundStatus(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        setClickableItem(ticket);

        // For live tickets this block runs after showRefundStatus and showExpiredReference. The
        // order status therefore always ends hidden, and the booking reference is hidden when
        // order status is enabled and shown otherwise.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            binding.ticketOrderStatus.setVisibility(View.GONE);
            if (flavourProvider.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(View.GONE);
            } else {
                binding.ticketBookingReference.setVisibility(VISIBLE);
            }
        }

        // Season rows show a from–to range when validFrom is set and differs from validTo, and
        // validFrom alone otherwise.
        if (ticket.isSeason()) {
            if ((ticket.getValidFrom() != null) &&
                    !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(App.getInstance().getString(
                        R.string.tickets_journey_from_to,
                        DateUtils2.reformatToLondon(
                                ticket.getValidFrom(),
                                DateUtils2.isoDateTime,
                                DateUtils2.shortWeekdayDayMonthYear),
                        DateUtils2.reformatToLondon(
                                ticket.getValidTo(),
                                DateUtils2.isoDateTime,
                                DateUtils2.shortWeekdayDayMonthYear)));
            } else {
                binding.ticketDate.setText(DateUtils2.reformatToLondon(
                        ticket.getValidFrom(),
                        DateUtils2.isoDateTime,
                        DateUtils2.shortWeekdayDayMonthYear));
            }

            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            binding.ticketType.setTextSize(13);
            binding.ticketType.setText("S");
        } else {
                // Non-season rows prefer the earliest departure time, and TextUtils.isEmpty treats
                // null and empty the same. Only when that time is missing is validFrom shown,
                // wrapped in the tod_ticket_valid_from_append text.
                String outTime = ticket.getEarliestDepartureTime();

                if (!TextUtils.isEmpty(outTime)) {
                    binding.ticketDate.setText(
                            DateUtils2.reformatToLondon(
                                    outTime,
                                    DateUtils2.isoDateTime,
                                    DateUtils2.shortWeekdayDayMonthYear));
                } else {
                    String dateText = DateUtils2.reformatToLondon(
                                    ticket.getValidFrom(),
                                    DateUtils2.isoDateTime,
                                    DateUtils2.shortWeekdayDayMonthYear);
                    binding.ticketDate.setText(binding.ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, dateText));
                }
            // INVISIBLE, unlike GONE, keeps the badge's layout space on non-season rows.
            binding.ticketType.setVisibility(View.INVISIBLE);
        }
        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());
        binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        // Only the image is set here; this holder never changes the action icon's visibility.
        binding.actionListTicket.setImageResource(R.drawable.ic_googlepay);
        showAdrIndicator(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
        binding.reservationLayout.setVisibility(View.GONE);
    }
}
