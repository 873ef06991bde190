/*
 * Gives typed access to a headline row rooted in a RelativeLayout: two text views, three icon
 * images, an inner RelativeLayout and a LinearLayout. bind looks up the seven children in order
 * and stops at the first one missing, reporting its resource name. When all seven are present, the
 * private constructor stores them. The root is stored twice, as rootView and as container, so both
 * references point to one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class IconHeadlineBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView decText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ImageView iconBike;

    @NonNull
    public final ImageView iconClose;

    /**
     * The same object as rootView, made public so callers can reach the root without calling
     * getRoot.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * Looked up by the id iconHeadlineTextView but typed as RelativeLayout. The element under that
     * id must be a RelativeLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout iconHeadline;

    @NonNull
    public final ImageView iconSeat;

    @NonNull
    public final LinearLayout llIcon;

    private IconHeadlineBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatTextView decText, @NonNull AppCompatTextView headerText,
        @NonNull ImageView iconBike, @NonNull ImageView iconClose, @NonNull RelativeLayout container,
        @NonNull RelativeLayout iconHeadline, @NonNull ImageView iconSeat,
        @NonNull LinearLayout llIcon) {
        this.rootView = rootView;
        this.decText = decText;
        this.headerText = headerText;
        this.iconBike = iconBike;
        this.iconClose = iconClose;
        this.container = container;
        this.iconHeadline = iconHeadline;
        this.iconSeat = iconSeat;
        this.llIcon = llIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if icon_close and ll_icon are both missing, the search stops at icon_close, the
     * fourth lookup, and the message names only that id.
     */
    @NonNull
    public static IconHeadlineBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.dec_text;
            AppCompatTextView decText = ViewBindings.findChildViewById(rootView, id);
            if (decText == null) {
                break missingId;
            }

            id = R.id.header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.icon_bike;
            ImageView iconBike = ViewBindings.findChildViewById(rootView, id);
            if (iconBike == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            // The root view itself is also exposed as the container.
            RelativeLayout container = (RelativeLayout) rootView;

            // The root cast just above runs after four successful lookups. A root that is not a
            // RelativeLayout therefore throws ClassCastException only when dec_text through
            // icon_close all exist.
            id = R.id.iconHeadlineTextView;
            RelativeLayout iconHeadline = ViewBindings.findChildViewById(rootView, id);
            if (iconHeadline == null) {
                break missingId;
            }

            id = R.id.icon_seat;
            ImageView iconSeat = ViewBindings.findChildViewById(rootView, id);
            if (iconSeat == null) {
                break missingId;
            }

            id = R.id.ll_icon;
            LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            // Every child has passed its null check by this point, so each public field of the new
            // binding is non-null.
            return new IconHeadlineBinding((RelativeLayout) rootView, decText, headerText, iconBike,
                iconClose, container, iconHeadline, iconSeat, llIcon);
        }
        // id still holds the failed lookup, so the message carries that view's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
