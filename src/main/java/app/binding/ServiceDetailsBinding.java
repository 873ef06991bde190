/*
 * Gives typed access to the service_details layout, a RelativeLayout root holding 35 required
 * views: rows, a header, a footer, icons and many text views. bind looks up each of them by id in
 * a fixed order and, if all are present, passes them positionally to the private constructor; the
 * first absent id ends the lookup with an exception naming it. inflate creates the layout,
 * optionally attaches it, and then calls bind. Apart from these final view references the instance
 * keeps no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ServiceDetailsBinding implements ViewBinding {
    /**
     * Always the view passed to bind, cast to RelativeLayout, and the value getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView arrivalText;

    @NonNull
    public final TextView carriageText;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView departureText;

    @NonNull
    public final TextView durationText;

    /**
     * Found under service_action_row. Field names here do not always match the ids, so match views
     * by the id used in bind.
     */
    @NonNull
    public final RelativeLayout actionRow;

    @NonNull
    public final TextView accessText;

    /**
     * A LinearLayout found under service_footer_layout, unlike the RelativeLayout root and action
     * row.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView refundText;

    /**
     * Typed as plain View, so any view class placed under R.id.divider is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout eighthRow;

    @NonNull
    public final RelativeLayout fifthRow;

    @NonNull
    public final RelativeLayout firstRow;

    /**
     * The only numbered row declared as LinearLayout; the layout's fourth_row element must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final RelativeLayout seventhRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout sixthRow;

    @NonNull
    public final RelativeLayout thirdRow;

    /**
     * A ConstraintLayout nested inside the RelativeLayout root; bind checks only that it is
     * present and of this class.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView delayText;

    /**
     * A plain ImageView, as is operatorIcon; only statusIcon requires the AppCompat subclass.
     */
    @NonNull
    public final ImageView routeIcon;

    @NonNull
    public final TextView footerTitleText;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final ImageView operatorIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView footerValueText;

    @NonNull
    public final TextView seatText;

    @NonNull
    public final TextView platformText;

    @NonNull
    public final TextView reservationText;

    /**
     * Typed as AppCompatImageView, narrower than the other icons, so the view under status_icon
     * must be an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    /**
     * Also returned by getCardholderText, so both accessors point at the same TextView.
     */
    @NonNull
    public final TextView ticketText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final TextView fareText;

    /**
     * Parameters follow the field declaration order, not the lookup order in bind, and 20 of them
     * are TextViews. Swapping two of the same type compiles silently and binds a field to the
     * wrong view, so change this list and the call in bind together.
     */
    private ServiceDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrivalText,
            @NonNull TextView carriageText, @NonNull TextView classText,
            @NonNull TextView departureText, @NonNull TextView durationText,
            @NonNull RelativeLayout actionRow, @NonNull TextView accessText,
            @NonNull LinearLayout footerLayout, @NonNull TextView refundText, @NonNull View divider,
            @NonNull RelativeLayout eighthRow, @NonNull RelativeLayout fifthRow,
            @NonNull RelativeLayout firstRow, @NonNull LinearLayout fourthRow,
            @NonNull RelativeLayout seventhRow, @NonNull RelativeLayout secondRow,
            @NonNull RelativeLayout sixthRow, @NonNull RelativeLayout thirdRow,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView delayText,
            @NonNull ImageView routeIcon, @NonNull TextView footerTitleText,
            @NonNull TextView notesText, @NonNull ImageView operatorIcon,
            @NonNull TextView priceText, @NonNull TextView footerValueText,
            @NonNull TextView seatText, @NonNull TextView platformText,
            @NonNull TextView reservationText, @NonNull AppCompatImageView statusIcon,
            @NonNull TextView subtitleText, @NonNull TextView ticketText,
            @NonNull TextView titleText, @NonNull TextView validityText,
            @NonNull TextView fareText) {
        this.rootView = rootView;
        this.arrivalText = arrivalText;
        this.carriageText = carriageText;
        this.classText = classText;
        this.departureText = departureText;
        this.durationText = durationText;
        this.actionRow = actionRow;
        this.accessText = accessText;
        this.footerLayout = footerLayout;
        this.refundText = refundText;
        this.divider = divider;
        this.eighthRow = eighthRow;
        this.fifthRow = fifthRow;
        this.firstRow = firstRow;
        this.fourthRow = fourthRow;
        this.seventhRow = seventhRow;
        this.secondRow = secondRow;
        this.sixthRow = sixthRow;
        this.thirdRow = thirdRow;
        this.headerLayout = headerLayout;
        this.delayText = delayText;
        this.routeIcon = routeIcon;
        this.footerTitleText = footerTitleText;
        this.notesText = notesText;
        this.operatorIcon = operatorIcon;
        this.priceText = priceText;
        this.footerValueText = footerValueText;
        this.seatText = seatText;
        this.platformText = platformText;
        this.reservationText = reservationText;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.ticketText = ticketText;
        this.titleText = titleText;
        this.validityText = validityText;
        this.fareText = fareText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // The garvoria details screen shows the "<garvoria> Cardholder" label in the ticket text.
    public TextView getCardholderText() { return ticketText; }

    @NonNull
    public static ServiceDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the failure message below names the first missing
        // view.
        int id;
// Thirty-five lookups, each of which breaks out to the throw on null. Because the order is fixed,
// a layout missing both arrival_text and divider reports only arrival_text; once that is fixed,
// the next bind reports divider.
missingId: {
            id = R.id.arrival_text;
            // findChildViewById searches under rootView, and the assignment casts the result to
            // the local's declared type, so a matching id on a view of an incompatible class
            // throws ClassCastException instead of the missing-id error.
            TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalText == null) {
                break missingId;
            }

            id = R.id.service_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.carriage_text;
            TextView carriageText = ViewBindings.findChildViewById(rootView, id);
            if (carriageText == null) {
                break missingId;
            }

            id = R.id.class_text;
            TextView classText = ViewBindings.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            // The header must be a ConstraintLayout; its own children are not checked here.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.departure_text;
            TextView departureText = ViewBindings.findChildViewById(rootView, id);
            if (departureText == null) {
                break missingId;
            }

            id = R.id.service_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.status_icon;
            // Declared AppCompatImageView, so this lookup is stricter than the plain ImageView
            // lookups for route_icon and operator_icon.
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.route_icon;
            ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
            if (routeIcon == null) {
                break missingId;
            }

            id = R.id.operator_icon;
            ImageView operatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (operatorIcon == null) {
                break missingId;
            }

            id = R.id.platform_text;
            TextView platformText = ViewBindings.findChildViewById(rootView, id);
            if (platformText == null) {
                break missingId;
            }

            id = R.id.delay_text;
            TextView delayText = ViewBindings.findChildViewById(rootView, id);
            if (delayText == null) {
                break missingId;
            }

            id = R.id.notes_text;
            TextView notesText = ViewBindings.findChildViewById(rootView, id);
            if (notesText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.seat_text;
            TextView seatText = ViewBindings.findChildViewById(rootView, id);
            if (seatText == null) {
                break missingId;
            }

            id = R.id.access_text;
            TextView accessText = ViewBindings.findChildViewById(rootView, id);
            if (accessText == null) {
                break missingId;
            }

            // Rows are looked up in the order eighth, fifth, first, fourth, seventh, second,
            // sixth, third, which does not follow their numbering, and a missing row is reported
            // in this order.
            id = R.id.eighth_row;
            RelativeLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
            if (eighthRow == null) {
                break missingId;
            }

            id = R.id.fifth_row;
            RelativeLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = R.id.first_row;
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.fourth_row;
            // fourth_row is read as a LinearLayout, while every other numbered row is a
            // RelativeLayout.
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = R.id.seventh_row;
            RelativeLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
            if (seventhRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.sixth_row;
            RelativeLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
            if (sixthRow == null) {
                break missingId;
            }

            id = R.id.third_row;
            RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.ticket_text;
            // This TextView also serves getCardholderText.
            TextView ticketText = ViewBindings.findChildViewById(rootView, id);
            if (ticketText == null) {
                break missingId;
            }

            id = R.id.fare_text;
            TextView fareText = ViewBindings.findChildViewById(rootView, id);
            if (fareText == null) {
                break missingId;
            }

            id = R.id.refund_text;
            TextView refundText = ViewBindings.findChildViewById(rootView, id);
            if (refundText == null) {
                break missingId;
            }

            id = R.id.validity_text;
            TextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            id = R.id.reservation_text;
            TextView reservationText = ViewBindings.findChildViewById(rootView, id);
            if (reservationText == null) {
                break missingId;
            }

            id = R.id.service_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.service_footer_layout;
            // Read as a LinearLayout, unlike the RelativeLayout root and action row.
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.service_action_row;
            RelativeLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.divider;
            // Accepted as any View because the local is typed View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.footer_title_text;
            TextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleText == null) {
                break missingId;
            }

            id = R.id.footer_value_text;
            TextView footerValueText = ViewBindings.findChildViewById(rootView, id);
            if (footerValueText == null) {
                break missingId;
            }

            // Only here, after all lookups succeed, is the root cast to RelativeLayout; arguments
            // go in constructor order, which differs from the lookup order above.
            return new ServiceDetailsBinding((RelativeLayout) rootView, arrivalText, carriageText,
                    classText, departureText, durationText, actionRow, accessText, footerLayout,
                    refundText, divider, eighthRow, fifthRow, firstRow, fourthRow, seventhRow,
                    secondRow, sixthRow, thirdRow, headerLayout, delayText, routeIcon,
                    footerTitleText, notesText, operatorIcon, priceText, footerValueText, seatText,
                    platformText, reservationText, statusIcon, subtitleText, ticketText, titleText,
                    validityText, fareText);
        }
        // Reached only through a break; getResourceName expands the id into its package, type and
        // entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params and may be
        // null here.
        View root = inflater.inflate(R.layout.service_details, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the view already in parent.
        return bind(root);
    }
}
