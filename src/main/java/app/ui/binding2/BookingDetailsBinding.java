/*
 * Holds typed references to the children of a booking-details layout whose root is a
 * ConstraintLayout, so callers reach each price row, discount card and list without repeated id
 * lookups. The static bind method looks up twenty-one children by resource id in a fixed order. It
 * calls the private constructor, which stores them in final fields, only when every one is found.
 * getRoot returns the root that was passed to bind, and the binding keeps no other state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.listview.ListSummaryCompactViewWithStrikethrough;
import com.google.android.material.card.MaterialCardView;

public final class BookingDetailsBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot. bind casts the incoming View to ConstraintLayout
     * only after every child lookup succeeds, so a root of another type fails with
     * ClassCastException late, not at the first lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough vellaTia;

    @NonNull
    public final TextView compactPriceBreakdownButton;

    @NonNull
    public final ListSummaryCompactView compactViewBookingReference;

    @NonNull
    public final ListSummaryCompactView compactViewTotalPaid;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough compactViewTrainTickets;

    @NonNull
    public final ListSummaryCompactView compactViewValid;

    @NonNull
    public final TextView discountPercentage;

    /**
     * Bound to the id discounted_trainticket. The field name and the id are spelled differently,
     * so search for the id, not the field name, when editing the layout.
     */
    @NonNull
    public final MaterialCardView discountedTrainTicket;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough eVoucher;

    @NonNull
    public final ListSummaryCompactView headerViewBooking;

    @NonNull
    public final LinearLayout llCompoundDiscount;

    @NonNull
    public final LinearLayout llDiscountedSection;

    /**
     * Typed as MaterialCardView even though the ll prefix is shared with the LinearLayout fields.
     * The element under ll_outward_discount must stay a MaterialCardView, or the assignment in
     * bind throws ClassCastException; the same holds for llReturnDiscount.
     */
    @NonNull
    public final MaterialCardView llOutwardDiscount;

    @NonNull
    public final LinearLayout llOutwardReturn;

    @NonNull
    public final MaterialCardView llReturnDiscount;

    @NonNull
    public final TextView outwardDiscountPercentage;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough outwardPrice;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough caltaRenPrice;

    @NonNull
    public final RecyclerView garvoriaRecyclerView;

    @NonNull
    public final TextView returnDiscountPercentage;

    @NonNull
    public final ListSummaryCompactViewWithStrikethrough returnPrice;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. Many neighbouring parameters share a type, for example the strikethrough price rows,
     * so a swapped argument would still compile and silently bind the wrong view.
     */
    private BookingDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListSummaryCompactViewWithStrikethrough vellaTia,
            @NonNull TextView compactPriceBreakdownButton,
            @NonNull ListSummaryCompactView compactViewBookingReference,
            @NonNull ListSummaryCompactView compactViewTotalPaid,
            @NonNull ListSummaryCompactViewWithStrikethrough compactViewTrainTickets,
            @NonNull ListSummaryCompactView compactViewValid,
            @NonNull TextView discountPercentage,
            @NonNull MaterialCardView discountedTrainTicket,
            @NonNull ListSummaryCompactViewWithStrikethrough eVoucher,
            @NonNull ListSummaryCompactView headerViewBooking,
            @NonNull LinearLayout llCompoundDiscount, @NonNull LinearLayout llDiscountedSection,
            @NonNull MaterialCardView llOutwardDiscount,
            @NonNull LinearLayout llOutwardReturn,
            @NonNull MaterialCardView llReturnDiscount,
            @NonNull TextView outwardDiscountPercentage,
            @NonNull ListSummaryCompactViewWithStrikethrough outwardPrice,
            @NonNull ListSummaryCompactViewWithStrikethrough caltaRenPrice,
            @NonNull RecyclerView garvoriaRecyclerView,
            @NonNull TextView returnDiscountPercentage,
            @NonNull ListSummaryCompactViewWithStrikethrough returnPrice) {
        this.rootView = rootView;
        this.vellaTia = vellaTia;
        this.compactPriceBreakdownButton = compactPriceBreakdownButton;
        this.compactViewBookingReference = compactViewBookingReference;
        this.compactViewTotalPaid = compactViewTotalPaid;
        this.compactViewTrainTickets = compactViewTrainTickets;
        this.compactViewValid = compactViewValid;
        this.discountPercentage = discountPercentage;
        this.discountedTrainTicket = discountedTrainTicket;
        this.eVoucher = eVoucher;
        this.headerViewBooking = headerViewBooking;
        this.llCompoundDiscount = llCompoundDiscount;
        this.llDiscountedSection = llDiscountedSection;
        this.llOutwardDiscount = llOutwardDiscount;
        this.llOutwardReturn = llOutwardReturn;
        this.llReturnDiscount = llReturnDiscount;
        this.outwardDiscountPercentage = outwardDiscountPercentage;
        this.outwardPrice = outwardPrice;
        this.caltaRenPrice = caltaRenPrice;
        this.garvoriaRecyclerView = garvoriaRecyclerView;
        this.returnDiscountPercentage = returnDiscountPercentage;
        this.returnPrice = returnPrice;
    }

    /**
     * Returns the same ConstraintLayout object that bind received, narrowed from the View type
     * that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup writes its id into id before searching, so a null result leaves id naming that
     * view. For example, if discount_percentage and eVoucher are both absent, the search stops at
     * discount_percentage, the seventh lookup, and eVoucher is never tried.
     */
    @NonNull
    public static BookingDetailsBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block stands in for nested ifs: break missingId jumps straight to the error
        // path below and skips the constructor call, so a binding with a null field cannot be
        // built.
        missingId: {
            // Lookup order decides which id is reported when several are absent. Reordering these
            // pairs changes only the error message, not the result on success.
            id = R.id.vellaTia;
            ListSummaryCompactViewWithStrikethrough vellaTia = ViewBindings.findChildViewById(rootView, id);
            if (vellaTia == null) {
                break missingId;
            }

            id = R.id.compact_price_breakdown_button;
            TextView compactPriceBreakdownButton = ViewBindings.findChildViewById(rootView, id);
            if (compactPriceBreakdownButton == null) {
                break missingId;
            }

            id = R.id.compactViewBookingReference;
            ListSummaryCompactView compactViewBookingReference = ViewBindings.findChildViewById(rootView, id);
            if (compactViewBookingReference == null) {
                break missingId;
            }

            id = R.id.compactViewTotalPaid;
            ListSummaryCompactView compactViewTotalPaid = ViewBindings.findChildViewById(rootView, id);
            if (compactViewTotalPaid == null) {
                break missingId;
            }

            id = R.id.compactViewTrainTickets;
            ListSummaryCompactViewWithStrikethrough compactViewTrainTickets = ViewBindings.findChildViewById(rootView, id);
            if (compactViewTrainTickets == null) {
                break missingId;
            }

            id = R.id.compactViewValid;
            ListSummaryCompactView compactViewValid = ViewBindings.findChildViewById(rootView, id);
            if (compactViewValid == null) {
                break missingId;
            }

            id = R.id.discount_percentage;
            TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (discountPercentage == null) {
                break missingId;
            }

            id = R.id.discounted_trainticket;
            MaterialCardView discountedTrainTicket = ViewBindings.findChildViewById(rootView, id);
            if (discountedTrainTicket == null) {
                break missingId;
            }

            id = R.id.eVoucher;
            ListSummaryCompactViewWithStrikethrough eVoucher = ViewBindings.findChildViewById(rootView, id);
            if (eVoucher == null) {
                break missingId;
            }

            id = R.id.headerViewBooking;
            ListSummaryCompactView headerViewBooking = ViewBindings.findChildViewById(rootView, id);
            if (headerViewBooking == null) {
                break missingId;
            }

            id = R.id.ll_compound_discount;
            LinearLayout llCompoundDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llCompoundDiscount == null) {
                break missingId;
            }

            id = R.id.ll_discounted_section;
            LinearLayout llDiscountedSection = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountedSection == null) {
                break missingId;
            }

            id = R.id.ll_outward_discount;
            MaterialCardView llOutwardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llOutwardDiscount == null) {
                break missingId;
            }

            id = R.id.ll_outward_return;
            LinearLayout llOutwardReturn = ViewBindings.findChildViewById(rootView, id);
            if (llOutwardReturn == null) {
                break missingId;
            }

            id = R.id.ll_return_discount;
            MaterialCardView llReturnDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llReturnDiscount == null) {
                break missingId;
            }

            id = R.id.outward_discount_percentage;
            TextView outwardDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (outwardDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.outwardPrice;
            ListSummaryCompactViewWithStrikethrough outwardPrice = ViewBindings.findChildViewById(rootView, id);
            if (outwardPrice == null) {
                break missingId;
            }

            // outwardPrice, caltaRenPrice and returnPrice share one type, so a swapped id here
            // would compile and bind the wrong row without any error.
            id = R.id.caltaRenPrice;
            ListSummaryCompactViewWithStrikethrough caltaRenPrice = ViewBindings.findChildViewById(rootView, id);
            if (caltaRenPrice == null) {
                break missingId;
            }

            // The id garvoria_recycler_view feeds the field garvoriaRecyclerView. Renaming only
            // one side breaks either this lookup or callers of the field.
            id = R.id.garvoria_recycler_view;
            RecyclerView garvoriaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (garvoriaRecyclerView == null) {
                break missingId;
            }

            id = R.id.return_discount_percentage;
            TextView returnDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (returnDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.returnPrice;
            ListSummaryCompactViewWithStrikethrough returnPrice = ViewBindings.findChildViewById(rootView, id);
            if (returnPrice == null) {
                break missingId;
            }

            // The root cast happens only here, after every child is found. A wrong root type
            // therefore shows up as ClassCastException instead of the missing-view message.
            return new BookingDetailsBinding((ConstraintLayout) rootView, vellaTia,
                    compactPriceBreakdownButton, compactViewBookingReference, compactViewTotalPaid,
                    compactViewTrainTickets, compactViewValid, discountPercentage,
                    discountedTrainTicket, eVoucher, headerViewBooking, llCompoundDiscount,
                    llDiscountedSection, llOutwardDiscount, llOutwardReturn, llReturnDiscount,
                    outwardDiscountPercentage, outwardPrice, caltaRenPrice, garvoriaRecyclerView,
                    returnDiscountPercentage, returnPrice);
        }
        // Reached only through a break, with id still holding the id of the failed lookup.
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like id/eVoucher with the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view always surfaces as this NullPointerException
        // carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
