/*
 * Gives typed access to the views of a delivery item whose root is a ConstraintLayout, taken from
 * a tree inflated elsewhere, since bind is the only factory here. bind checks nine child ids in
 * order and stops at the first one missing, reporting its resource name. When all nine are present
 * it passes them, with the root, to the private constructor. The layout field and getRoot both
 * refer to the root view, so either can be used.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View because bind looks it up without a cast, so a view of any type under
     * that id is accepted.
     */
    public final View disablingBackground;

    public final ImageView imgIcon;

    /**
     * The same object as rootView; bind fills it by casting the root rather than by a lookup.
     */
    public final ConstraintLayout layout;

    public final TextView raldaVanTitle;

    public final TextView loadAtStationName;

    /**
     * The barrier and the space are bound like any other child, so taking either out of the layout
     * makes bind throw.
     */
    public final Barrier mainBottomBarrier;

    public final Space mainBottomMargin;

    public final ImageView seatSelected;

    public final TextView smartcardError;

    public final TextView smartcardSubtitle;

    private DeliveryItemBinding(ConstraintLayout rootView, View disablingBackground,
            ImageView imgIcon, ConstraintLayout layout, TextView raldaVanTitle,
            TextView loadAtStationName, Barrier mainBottomBarrier, Space mainBottomMargin,
            ImageView seatSelected, TextView smartcardError, TextView smartcardSubtitle) {
        this.rootView = rootView;
        this.disablingBackground = disablingBackground;
        this.imgIcon = imgIcon;
        this.layout = layout;
        this.raldaVanTitle = raldaVanTitle;
        this.loadAtStationName = loadAtStationName;
        this.mainBottomBarrier = mainBottomBarrier;
        this.mainBottomMargin = mainBottomMargin;
        this.seatSelected = seatSelected;
        this.smartcardError = smartcardError;
        this.smartcardSubtitle = smartcardSubtitle;
    }

    /**
     * Each lookup sets id before searching, so when a check fails the block is left with the id of
     * that very view. Example: if the first six views are found but seatSelected is not, id holds
     * seatSelected's id and the thrown message ends with its resource name.
     */
    public static DeliveryItemBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.disablingBackground;
            View disablingBackground = ViewBindings.findChildViewById(rootView, id);
            if (disablingBackground == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // The root itself serves as layout, so no lookup or null check is needed here. A root
            // that is not a ConstraintLayout throws ClassCastException at this point, after
            // disablingBackground and imgIcon were already found.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.raldaVanTitle;
            TextView raldaVanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (raldaVanTitle == null) {
                break missingId;
            }

            id = R.id.loadAtStationName;
            TextView loadAtStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadAtStationName == null) {
                break missingId;
            }

            id = R.id.mainBottomBarrier;
            Barrier mainBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBarrier == null) {
                break missingId;
            }

            id = R.id.mainBottomMargin;
            Space mainBottomMargin = (Space) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomMargin == null) {
                break missingId;
            }

            id = R.id.seatSelected;
            ImageView seatSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (seatSelected == null) {
                break missingId;
            }

            id = R.id.smartcardError;
            TextView smartcardError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (smartcardError == null) {
                break missingId;
            }

            id = R.id.smartcardSubtitle;
            TextView smartcardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (smartcardSubtitle == null) {
                break missingId;
            }

            return new DeliveryItemBinding((ConstraintLayout) rootView, disablingBackground,
                    imgIcon, layout, raldaVanTitle, loadAtStationName, mainBottomBarrier,
                    mainBottomMargin, seatSelected, smartcardError, smartcardSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
