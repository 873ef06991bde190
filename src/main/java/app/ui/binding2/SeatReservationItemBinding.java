/*
 * Binds a seat reservation row: a LinearLayout root with an icon, a title, a subtitle and a
 * selection image. bind looks up those four children by id, reuses the root itself as container,
 * and throws naming the first missing id. There is no inflate method, so callers supply an
 * inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SeatReservationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    /**
     * Alias of the root, filled by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView seatReservationSubtitle;

    @NonNull
    public final TextView seatReservationTitle;

    @NonNull
    public final ImageView seatSelected;

    /**
     * The argument order puts container second and subtitle before title, so the call in bind must
     * follow this order exactly.
     */
    private SeatReservationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull LinearLayout container, @NonNull TextView seatReservationSubtitle,
            @NonNull TextView seatReservationTitle, @NonNull ImageView seatSelected) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.container = container;
        this.seatReservationSubtitle = seatReservationSubtitle;
        this.seatReservationTitle = seatReservationTitle;
        this.seatSelected = seatSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatReservationItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Breaking out keeps id at the lookup that failed, which the code after the block turns
        // into the error message.
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // The cast comes after the icon lookup, so a wrong root type throws ClassCastException
            // only once imgIcon has been found.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.seatReservationSubtitle;
            TextView seatReservationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (seatReservationSubtitle == null) {
                break missingId;
            }

            id = R.id.seatReservationTitle;
            TextView seatReservationTitle = ViewBindings.findChildViewById(rootView, id);
            if (seatReservationTitle == null) {
                break missingId;
            }

            id = R.id.seatSelected;
            ImageView seatSelected = ViewBindings.findChildViewById(rootView, id);
            if (seatSelected == null) {
                break missingId;
            }

            return new SeatReservationItemBinding((LinearLayout) rootView, imgIcon, container,
                    seatReservationSubtitle, seatReservationTitle, seatSelected);
        }
        // For example, a row lacking seatSelected reports a name ending in ":id/seatSelected".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
