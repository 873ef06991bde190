/*
 * Holds typed references for the layout inflated from activity_seat_reservation: a LinearLayout
 * root and the RecyclerView with ID rvSeatsAndExtras. The root is stored twice, as root and as
 * container. inflate has the same contract as the other bindings: it inflates without attaching,
 * adds the root to parent only when asked, and calls bind on the new root. The single lookup in
 * bind throws a NullPointerException naming rvSeatsAndExtras if the list is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SeatReservationBinding implements ViewBinding {

    /**
     * The root {@link LinearLayout}.
     */
    private final LinearLayout root;

    public final LinearLayout container;

    public final RecyclerView seatsAndExtrasList;

    private SeatReservationBinding(LinearLayout root,
            LinearLayout container,
            RecyclerView seatsAndExtrasList) {
        this.root = root;
        this.container = container;
        this.seatsAndExtrasList = seatsAndExtrasList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SeatReservationBinding bind(View view) {
        int id;
        missingId:
        {
            // The container is the root itself, cast before any lookup. A root that is not a
            // LinearLayout therefore throws ClassCastException even if the list is present.
            LinearLayout container = (LinearLayout) view;

            id = R.id.rvSeatsAndExtras;
            RecyclerView seatsAndExtrasList = ViewBindings.findChildViewById(view, R.id.rvSeatsAndExtras);
            if (seatsAndExtrasList == null) {
                break missingId;
            }

            return new SeatReservationBinding((LinearLayout) view, container, seatsAndExtrasList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static SeatReservationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeatReservationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so parent, which may be null here, only supplies layout
        // params. The addView below does any attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_seat_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
