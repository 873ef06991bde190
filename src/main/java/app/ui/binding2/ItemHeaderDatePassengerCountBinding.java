/*
 * Binds the header row of the item_header_date_passenger_count layout: the date, return date and
 * details texts, a guideline and a promo banner, plus the ConstraintLayout root. inflate creates
 * the tree and calls bind, which fills every field or throws naming the first child it could not
 * find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.PromoStatusBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderDatePassengerCountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView date;

    public final TextView dateReturn;

    public final TextView details;

    /**
     * Bound from the id detailsStartGuideLine, which is spelled with a capital L, unlike this
     * field, so a search for the field name will not match the id in the layout.
     */
    public final Guideline detailsStartGuideline;

    public final PromoStatusBanner promoStatusBanner;

    /**
     * Refers to the root view itself, the same object that getRoot returns.
     */
    public final ConstraintLayout layout;

    private ItemHeaderDatePassengerCountBinding(ConstraintLayout rootView, TextView date,
            TextView dateReturn, TextView details, Guideline detailsStartGuideline,
            PromoStatusBanner promoStatusBanner, ConstraintLayout layout) {
        this.rootView = rootView;
        this.date = date;
        this.dateReturn = dateReturn;
        this.details = details;
        this.detailsStartGuideline = detailsStartGuideline;
        this.promoStatusBanner = promoStatusBanner;
        this.layout = layout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Five lookups run in the order date, dateReturn, details, guideline, banner. A null at any
     * one breaks out with id still set to it, which is why each assignment to id comes before its
     * search. Example: if date and dateReturn exist but details does not, the thrown message
     * carries the resource name of details.
     */
    public static ItemHeaderDatePassengerCountBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dateReturn;
            TextView dateReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateReturn == null) {
                break missingId;
            }

            id = R.id.details;
            TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.detailsStartGuideLine;
            Guideline detailsStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (detailsStartGuideline == null) {
                break missingId;
            }

            id = R.id.promoStatusBanner;
            PromoStatusBanner promoStatusBanner = (PromoStatusBanner) ViewBindings.findChildViewById(rootView, id);
            if (promoStatusBanner == null) {
                break missingId;
            }

            // Cast only after every child was found, so a root that is not a ConstraintLayout
            // shows up here as ClassCastException rather than as a missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new ItemHeaderDatePassengerCountBinding((ConstraintLayout) rootView, date,
                    dateReturn, details, detailsStartGuideline, promoStatusBanner, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on it.
     */
    public static ItemHeaderDatePassengerCountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_date_passenger_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
