/*
 * Collects the views of a layout whose ids all start with orderSmartcard, a ConstraintLayout root
 * holding five benefit lines, a description, a logo and a title, into typed fields. bind searches
 * for the eight children in a fixed order and stops at the first one missing with an exception
 * naming its resource id. Otherwise it passes all eight to the private constructor, and getRoot
 * returns the root handed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SmartcardBenefitsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields drop the orderSmartcard prefix of their ids: benefit1 is bound to
     * orderSmartcardBenefit1, and so on through benefit5.
     */
    @NonNull
    public final TextView benefit1;

    @NonNull
    public final TextView benefit2;

    @NonNull
    public final TextView benefit3;

    @NonNull
    public final TextView benefit4;

    @NonNull
    public final TextView benefit5;

    @NonNull
    public final TextView description;

    /**
     * The only ImageView; the other seven children are TextViews. Each id must point at a view of
     * its field's type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView title;

    /**
     * The five benefit parameters share a type, so their order must match the call in bind. A swap
     * would compile and show the benefits out of order.
     */
    private SmartcardBenefitsBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView benefit1, @NonNull TextView benefit2, @NonNull TextView benefit3,
        @NonNull TextView benefit4, @NonNull TextView benefit5,
        @NonNull TextView description, @NonNull ImageView logo,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.benefit5 = benefit5;
        this.description = description;
        this.logo = logo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if orderSmartcardBenefit4 and orderSmartcardLogo are both missing, the fourth
     * lookup fails first and the message names only orderSmartcardBenefit4.
     */
    @NonNull
    public static SmartcardBenefitsBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.orderSmartcardBenefit1;
            TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
            if (benefit1 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit2;
            TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
            if (benefit2 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit3;
            TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
            if (benefit3 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit4;
            TextView benefit4 = ViewBindings.findChildViewById(rootView, id);
            if (benefit4 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardBenefit5;
            TextView benefit5 = ViewBindings.findChildViewById(rootView, id);
            if (benefit5 == null) {
                break missingId;
            }

            id = R.id.orderSmartcardDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.orderSmartcardLogo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.orderSmartcardTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all eight children are found.
            return new SmartcardBenefitsBinding((ConstraintLayout) rootView, benefit1, benefit2,
                benefit3, benefit4, benefit5, description, logo, title);
        }
        // id still holds the failed lookup, so getResourceName yields that view's full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
