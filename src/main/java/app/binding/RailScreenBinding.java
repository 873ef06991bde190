/*
 * Collects twenty-three child views of a ConstraintLayout rail screen into one immutable holder:
 * icons, text views, row containers, a nested content layout, a guideline and a custom holo view.
 * bind looks them up one by one by resource ID in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that ID. Otherwise it passes the root and every
 * child to the private constructor. getRoot then returns the same view that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.myaccount.hologram.RailHoloViewForSmallScreen;

public final class RailScreenBinding implements ViewBinding {
    /**
     * The view handed to bind, kept so getRoot can return it; every other field is a descendant
     * found under it.
     */
    private final ConstraintLayout rootLayout;

    public final ImageView leftIcon;
    /**
     * A ConstraintLayout nested inside the root ConstraintLayout; later lookups still search from
     * the root, not from here.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageView arrowIcon;
    /**
     * Held by its concrete type, so the lookup succeeds only when the view with ID rail_holo_view
     * is RailHoloViewForSmallScreen or a subclass.
     */
    public final RailHoloViewForSmallScreen railHoloView;
    public final ImageView statusIcon;
    public final ImageView alertIcon;
    public final ImageView infoIcon;
    public final TextView titleText;
    public final LinearLayout topRow;
    public final LinearLayout bottomRow;
    /**
     * actionRow is a LinearLayoutCompat while topRow, bottomRow and footerRow are plain
     * LinearLayout. Since LinearLayoutCompat does not extend LinearLayout, a row whose class does
     * not match its field type fails with ClassCastException.
     */
    public final LinearLayoutCompat actionRow;
    public final LinearLayout footerRow;
    public final ImageView chevronIcon;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView statusText;
    /**
     * Guideline is a View in ConstraintLayout, so it can be looked up and held like the others
     * even though it draws nothing.
     */
    public final Guideline guideline;

    /**
     * Private, so bind is the only way to create an instance. Arguments are positional and many
     * share a type, so a swapped pair of TextView or ImageView arguments compiles but binds fields
     * to the wrong views.
     */
    private RailScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull ImageView arrowIcon,
            @NonNull RailHoloViewForSmallScreen railHoloView,
            @NonNull ImageView statusIcon,
            @NonNull ImageView alertIcon,
            @NonNull ImageView infoIcon,
            @NonNull TextView titleText,
            @NonNull LinearLayout topRow,
            @NonNull LinearLayout bottomRow,
            @NonNull LinearLayoutCompat actionRow,
            @NonNull LinearLayout footerRow,
            @NonNull ImageView chevronIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView valueText,
            @NonNull TextView labelText,
            @NonNull TextView timeText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull Guideline guideline) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.contentLayout = contentLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.arrowIcon = arrowIcon;
        this.railHoloView = railHoloView;
        this.statusIcon = statusIcon;
        this.alertIcon = alertIcon;
        this.infoIcon = infoIcon;
        this.titleText = titleText;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.actionRow = actionRow;
        this.footerRow = footerRow;
        this.chevronIcon = chevronIcon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RailScreenBinding bind(@NonNull View view) {
        // Declared outside the block so the throw after it can read which ID was being looked up
        // when the break happened.
        int id;
        missingId: {
            // leftIcon is checked first, so if several IDs are absent, only the earliest in this
            // sequence appears in the message.
            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(view, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(view, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.rail_holo_view;
            // A view with this ID of any other class fails with ClassCastException at this
            // assignment instead of reaching the missing-ID throw.
            RailHoloViewForSmallScreen railHoloView = ViewBindings.findChildViewById(view, id);
            if (railHoloView == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(view, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.alert_icon;
            ImageView alertIcon = ViewBindings.findChildViewById(view, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(view, id);
            if (infoIcon == null) {
                break missingId;
            }

            // The title and subtitle lookups use the rail_title_text and rail_subtitle_text IDs,
            // so renaming those IDs in the layout means changing them here too.
            id = R.id.rail_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_row;
            LinearLayout topRow = ViewBindings.findChildViewById(view, id);
            if (topRow == null) {
                break missingId;
            }

            id = R.id.bottom_row;
            LinearLayout bottomRow = ViewBindings.findChildViewById(view, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.action_row;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(view, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayout footerRow = ViewBindings.findChildViewById(view, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.chevron_icon;
            ImageView chevronIcon = ViewBindings.findChildViewById(view, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.rail_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all twenty-three children were found
            // non-null.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if bind is given
            // a different root type. The argument order must match the constructor's parameter
            // list.
            return new RailScreenBinding((ConstraintLayout) view, leftIcon, contentLayout, startIcon, endIcon,
                    arrowIcon, railHoloView, statusIcon, alertIcon, infoIcon, titleText, topRow, bottomRow,
                    actionRow, footerRow, chevronIcon, subtitleText, detailText, valueText, labelText, timeText,
                    dateText, statusText, guideline);
        }

        // Example: with every view present up to date_text but status_text absent, id holds
        // R.id.status_text here, and the message ends with that ID's full resource name as
        // getResourceName formats it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
