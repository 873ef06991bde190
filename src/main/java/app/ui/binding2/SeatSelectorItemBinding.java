/*
 * Holds typed references for the layout inflated from item_seat_selector: a ConstraintLayout root,
 * which is also exposed as contentLayout, plus a seat icon and a seat number text. inflate builds
 * the root without attaching it, optionally adds it to parent, and calls bind on it. bind casts
 * the root first, then looks up the icon and the text in that order, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SeatSelectorItemBinding implements ViewBinding {

    /**
     * The root {@link ConstraintLayout}.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView seatIcon;

    public final TextView seatNumber;

    private SeatSelectorItemBinding(ConstraintLayout root,
            ConstraintLayout contentLayout,
            ImageView seatIcon,
            TextView seatNumber) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.seatIcon = seatIcon;
        this.seatNumber = seatNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SeatSelectorItemBinding bind(View view) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException before any missing child can be reported.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.seatIcon;
            ImageView seatIcon = ViewBindings.findChildViewById(view, R.id.seatIcon);
            if (seatIcon == null) {
                break missingId;
            }

            // The field and the ID differ here: R.id.seatNumberText fills seatNumber, and
            // seatNumberText is the name reported when it is absent.
            id = R.id.seatNumberText;
            TextView seatNumber = ViewBindings.findChildViewById(view, R.id.seatNumberText);
            if (seatNumber == null) {
                break missingId;
            }

            return new SeatSelectorItemBinding((ConstraintLayout) view, contentLayout, seatIcon, seatNumber);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView.
     */
    public static SeatSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the new item root, which bind
        // needs for its ConstraintLayout cast; parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_seat_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
