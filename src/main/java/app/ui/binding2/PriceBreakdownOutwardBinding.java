/*
 * Holds typed references to the views of the layout inflated from
 * item_price_breakdown_outward_layout: a discount card, a percentage text, a discounted-price
 * layout, the plain and discounted outward price texts, a price container and a type text. inflate
 * creates the root without attaching it, adds it to parent only when asked, and then runs bind on
 * that root. bind checks the seven child IDs in a fixed order and throws a NullPointerException
 * naming the first one absent. The root is cast to ConstraintLayout only after all seven are
 * found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.material.card.MaterialCardView;

public final class PriceBreakdownOutwardBinding implements ViewBinding {

    /**
     * The root {@link ConstraintLayout}.
     */
    private final ConstraintLayout root;

    public final MaterialCardView cvDiscount;

    public final TextView discountPercentage;

    public final LinearLayout discountedPriceLayout;

    public final TextView outwardPrice;

    public final TextView outwardPriceDiscounted;

    public final LinearLayoutCompat outwardPriceView;

    public final TextView outwardType;

    private PriceBreakdownOutwardBinding(ConstraintLayout root,
            MaterialCardView cvDiscount,
            TextView discountPercentage,
            LinearLayout discountedPriceLayout,
            TextView outwardPrice,
            TextView outwardPriceDiscounted,
            LinearLayoutCompat outwardPriceView,
            TextView outwardType) {
        this.root = root;
        this.cvDiscount = cvDiscount;
        this.discountPercentage = discountPercentage;
        this.discountedPriceLayout = discountedPriceLayout;
        this.outwardPrice = outwardPrice;
        this.outwardPriceDiscounted = outwardPriceDiscounted;
        this.outwardPriceView = outwardPriceView;
        this.outwardType = outwardType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The IDs mix snake_case with tv-prefixed camelCase, while the fields are plain camelCase.
     * Error messages use the ID as declared in resources: a missing discountedPriceLayout, for
     * example, is reported as ll_discounted_price.
     */
    public static PriceBreakdownOutwardBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.cv_discount;
            MaterialCardView cvDiscount = ViewBindings.findChildViewById(view, R.id.cv_discount);
            if (cvDiscount == null) {
                break missingId;
            }

            id = R.id.discount_percentage;
            TextView discountPercentage = ViewBindings.findChildViewById(view, R.id.discount_percentage);
            if (discountPercentage == null) {
                break missingId;
            }

            id = R.id.ll_discounted_price;
            LinearLayout discountedPriceLayout = ViewBindings.findChildViewById(view, R.id.ll_discounted_price);
            if (discountedPriceLayout == null) {
                break missingId;
            }

            id = R.id.tvOutwardPrice;
            TextView outwardPrice = ViewBindings.findChildViewById(view, R.id.tvOutwardPrice);
            if (outwardPrice == null) {
                break missingId;
            }

            id = R.id.tvOutwardPriceDiscounted;
            TextView outwardPriceDiscounted = ViewBindings.findChildViewById(view, R.id.tvOutwardPriceDiscounted);
            if (outwardPriceDiscounted == null) {
                break missingId;
            }

            // This ID is read as a LinearLayoutCompat. The declared local type sets the cast
            // applied to the generic result of findChildViewById, so a view of another type raises
            // ClassCastException here instead of a missing-view error.
            id = R.id.tvOutwardPriceView;
            LinearLayoutCompat outwardPriceView = ViewBindings.findChildViewById(view, R.id.tvOutwardPriceView);
            if (outwardPriceView == null) {
                break missingId;
            }

            id = R.id.tvOutwardType;
            TextView outwardType = ViewBindings.findChildViewById(view, R.id.tvOutwardType);
            if (outwardType == null) {
                break missingId;
            }

            return new PriceBreakdownOutwardBinding((ConstraintLayout) view, cvDiscount, discountPercentage,
                    discountedPriceLayout, outwardPrice, outwardPriceDiscounted, outwardPriceView, outwardType);
        }
        // Reached only through a break. At that point id is the first of the seven IDs whose
        // lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView; when false, parent only supplies layout params.
     */
    public static PriceBreakdownOutwardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the new root itself rather than
        // parent. That is what bind must receive, because it casts its argument to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_price_breakdown_outward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
