/*
 * Binds the fragment_refund_summary layout: a ScrollView root with a claim button, four message
 * texts and three included sub-layouts. For each included part, bind finds its container by id and
 * hands it to that part's own binding class, so the instance exposes nested bindings rather than
 * raw views. inflate builds the layout and calls bind, and the result is either fully populated or
 * an exception naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButtonSurface;
import com.selridex.designcomponents.text.LinkableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundSummaryBinding implements ViewBinding {
    private final ScrollView rootView;

    public final PrimaryButtonSurface claimRefundButton;

    /**
     * A nested binding created from the view with id layoutPriceDetails; the field name differs
     * from the id.
     */
    public final PriceDetailsBinding priceDetails;

    public final RefundEvidenceBinding requestedRefund;

    public final TripSummaryBinding tripSummary;

    public final LinkableTextView refundDisclaimerMessage;

    public final LinkableTextView refundPaymentMethodMessage;

    public final LinkableTextView refundToDifferentPaymentMethodMessage;

    public final TextView wlRefundMessage;

    private RefundSummaryBinding(ScrollView rootView, PrimaryButtonSurface claimRefundButton,
            PriceDetailsBinding priceDetails, RefundEvidenceBinding requestedRefund,
            TripSummaryBinding tripSummary, LinkableTextView refundDisclaimerMessage,
            LinkableTextView refundPaymentMethodMessage,
            LinkableTextView refundToDifferentPaymentMethodMessage, TextView wlRefundMessage) {
        this.rootView = rootView;
        this.claimRefundButton = claimRefundButton;
        this.priceDetails = priceDetails;
        this.requestedRefund = requestedRefund;
        this.tripSummary = tripSummary;
        this.refundDisclaimerMessage = refundDisclaimerMessage;
        this.refundPaymentMethodMessage = refundPaymentMethodMessage;
        this.refundToDifferentPaymentMethodMessage = refundToDifferentPaymentMethodMessage;
        this.wlRefundMessage = wlRefundMessage;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Checks the claim button, then the three containers, then the four texts, always setting id
     * before each search so that a failed check leaves with that id. Example: if the button and
     * price container are found but layoutRequestedRefund is not, id holds layoutRequestedRefund's
     * id and the message names it, while PriceDetailsBinding.bind has already run on its
     * container.
     */
    public static RefundSummaryBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.claimRefundButton;
            PrimaryButtonSurface claimRefundButton = (PrimaryButtonSurface) ViewBindings.findChildViewById(rootView, id);
            if (claimRefundButton == null) {
                break missingId;
            }

            id = R.id.layoutPriceDetails;
            View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceDetails == null) {
                break missingId;
            }
            // Called only after the null check above, so it never receives a null container.
            // Nothing here catches what it throws, so any exception it raises leaves this bind as
            // is.
            PriceDetailsBinding priceDetails = PriceDetailsBinding.bind(layoutPriceDetails);

            id = R.id.layoutRequestedRefund;
            View layoutRequestedRefund = ViewBindings.findChildViewById(rootView, id);
            if (layoutRequestedRefund == null) {
                break missingId;
            }
            // Like the price details, the requested-refund container is bound by its own binding
            // class, here stored under the field name requestedRefund.
            RefundEvidenceBinding requestedRefund = RefundEvidenceBinding.bind(layoutRequestedRefund);

            id = R.id.layoutTripSummary;
            View layoutTripSummary = ViewBindings.findChildViewById(rootView, id);
            if (layoutTripSummary == null) {
                break missingId;
            }
            // The trip summary container goes through the same find, null-check and nested-bind
            // steps.
            TripSummaryBinding tripSummary = TripSummaryBinding.bind(layoutTripSummary);

            id = R.id.refundDisclaimerMessage;
            LinkableTextView refundDisclaimerMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
            if (refundDisclaimerMessage == null) {
                break missingId;
            }

            id = R.id.refundPaymentMethodMessage;
            LinkableTextView refundPaymentMethodMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
            if (refundPaymentMethodMessage == null) {
                break missingId;
            }

            id = R.id.refundToDifferentPaymentMethodMessage;
            LinkableTextView refundToDifferentPaymentMethodMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
            if (refundToDifferentPaymentMethodMessage == null) {
                break missingId;
            }

            id = R.id.wlRefundMessage;
            TextView wlRefundMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wlRefundMessage == null) {
                break missingId;
            }

            // The root must be a ScrollView; the cast can fail only here, after every child and
            // nested binding has been built.
            return new RefundSummaryBinding((ScrollView) rootView, claimRefundButton, priceDetails,
                    requestedRefund, tripSummary, refundDisclaimerMessage,
                    refundPaymentMethodMessage, refundToDifferentPaymentMethodMessage,
                    wlRefundMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it after
     * the detached inflate.
     */
    public static RefundSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_refund_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
