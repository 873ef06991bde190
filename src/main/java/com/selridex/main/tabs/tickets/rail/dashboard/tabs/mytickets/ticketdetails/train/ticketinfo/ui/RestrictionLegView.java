/*
 * Shows one journey leg: origin, destination, departure and arrival times, operator, and the coach
 * and seat reserved for the passenger the barcode names. The code-only constructor inflates and
 * binds at once. The XML-style constructor only inflates, so bindLeg has to be called before the
 * fields show anything. The inflated binding root is this view's only child.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.Reservation;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode;

import java.util.Objects;

import databinding.RestrictionLegBinding;
import app.util2.DateUtils2;

public class RestrictionLegView extends LinearLayout {

    private RestrictionLegBinding binding;

    public RestrictionLegView(Context context, Leg leg, Barcode barcode) {
        super(context);
        inflateLayout(context);
        bindLeg(leg, barcode);
    }

    public RestrictionLegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflated without attaching to this view, then added explicitly by the next line.
        binding = RestrictionLegBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void bindLeg(Leg leg, Barcode barcode) {
        binding.origin.setText(getContext().getString(
                R.string.ticket_info_ticket_leg_origin, leg.getDepartureLocation()));
        binding.destination.setText(getContext().getString(
                R.string.ticket_info_ticket_leg_destination, leg.getArrivalLocation()));
        // Only visibility depends on emptiness; the text is set either way, so an empty time still
        // goes to the formatter.
        binding.departure.setVisibility(TextUtils.isEmpty(leg.getDepartureTime())
                ? GONE : VISIBLE);
        binding.departure.setText(getContext().getString(R.string.ticket_info_ticket_leg_departure,
                DateUtils2.convertToLondonTime(leg.getDepartureTime(), DateUtils2.timeOnDateLong)));
        binding.arrival.setVisibility(TextUtils.isEmpty(leg.getArrivalTime())
                ? GONE : VISIBLE);
        binding.arrival.setText(getContext().getString(R.string.ticket_info_ticket_leg_arrival,
                DateUtils2.convertToLondonTime(leg.getArrivalTime(), DateUtils2.timeOnDateLong
        )));
        binding.operator.setVisibility(TextUtils.isEmpty(leg.getOperatorName())
                ? GONE : VISIBLE);
        binding.operator.setText(getContext().getString(R.string.ticket_info_ticket_leg_operator,
                leg.getOperatorName()));

        // Empty defaults keep the later equals and isEmpty checks free of nulls when no
        // reservation matches.
        String coach = "";
        String seat = "";

        // Use the passenger's own reservation, skipping those of type "C"/"c".
        for (Reservation reservation : leg.getReservations()) {
            // If several reservations match, the last one in the list sets coach and seat.
            if (barcode.getPassengerId().equals(reservation.getPassengerId())
                    && !Objects.equals(reservation.getType(), "C")
                    && !Objects.equals(reservation.getType(), "c")) {
                coach = reservation.getCoach();
                seat = reservation.getSeat();
            }
        }

        // A "*" in either value means any seat; for example coach "B" with seat "*" shows the
        // any-where text.
        if (coach.equals("*") || seat.equals("*")) {
            binding.seating.setText(getContext().getString(R.string.ticket_details_reserved_seat_any_where));
        } else if (TextUtils.isEmpty(coach) || TextUtils.isEmpty(seat)) {
            if (!TextUtils.isEmpty(coach)) {
                binding.seating.setText(getContext().getString(R.string.ticket_info_ticket_leg_coach, coach));
            } else if (!TextUtils.isEmpty(seat)) {
                binding.seating.setText(getContext().getString(R.string.ticket_info_ticket_leg_seat, seat));
            } else {
                binding.seating.setVisibility(GONE);
            }
        } else {
            // Both present, e.g. coach "C" and seat "12", fill the combined seating string.
            binding.seating.setText(getContext().getString(R.string.ticket_info_ticket_leg_seating, coach, seat));
        }

    }
}
