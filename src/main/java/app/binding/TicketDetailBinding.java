/*
 * Binds the ticketDetail layout: a ConstraintLayout root with an action button, two images, a
 * LinearLayout of details and seven TextViews. bind walks the eleven child IDs in the order the
 * fields are declared, with a nested null check for each. It builds the binding only when every
 * view is found; the first null ends the search and throws with that view's resource name. inflate
 * inflates the layout with the parent's layout params, attaches it when asked, then calls bind, so
 * both entry points run the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class TicketDetailBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * The first view bind searches; if it is absent, no other view in the layout is searched.
     */
    public final Button actionButton;

    public final ImageView icon;

    public final ImageView badge;

    /**
     * A child container found by R.id.ticketDetailDetails, separate from the root.
     */
    public final LinearLayout details;

    public final TextView label;

    public final TextView fromText;

    public final TextView toText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView priceText;

    public final TextView statusText;

    /**
     * Private, so every instance comes from bind with all eleven children already found.
     */
    private TicketDetailBinding(
        final ConstraintLayout root,
        final Button actionButton,
        final ImageView icon,
        final ImageView badge,
        final LinearLayout details,
        final TextView label,
        final TextView fromText,
        final TextView toText,
        final TextView dateText,
        final TextView timeText,
        final TextView priceText,
        final TextView statusText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.badge = badge;
        this.details = details;
        this.label = label;
        this.fromText = fromText;
        this.toText = toText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TicketDetailBinding bind(final View rootView) {
        // Reassigned before each lookup; for example, when the badge is missing, icon has already
        // been found, id holds R.id.ticketDetailBadge, and the remaining eight IDs are never
        // searched.
        int id;
        id = R.id.ticketDetailActionButton;
        // The result is cast to Button, so a view with this ID of another class throws
        // ClassCastException rather than NullPointerException.
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.ticketDetailIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.ticketDetailBadge;
                ImageView badge = ViewBindings.findChildViewById(rootView, id);
                if (badge != null) {
                    id = R.id.ticketDetailDetails;
                    LinearLayout details = ViewBindings.findChildViewById(rootView, id);
                    if (details != null) {
                        id = R.id.ticketDetailLabel;
                        TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = R.id.ticketDetailFrom;
                            TextView fromText = ViewBindings.findChildViewById(rootView, id);
                            if (fromText != null) {
                                id = R.id.ticketDetailTo;
                                TextView toText = ViewBindings.findChildViewById(rootView, id);
                                if (toText != null) {
                                    id = R.id.ticketDetailDate;
                                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                        id = R.id.ticketDetailTime;
                                        TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                        if (timeText != null) {
                                            id = R.id.ticketDetailPrice;
                                            TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                            if (priceText != null) {
                                                id = R.id.ticketDetailStatus;
                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    // The root cast runs only after all eleven lookups
                                                    // succeed, so a missing child is always reported
                                                    // before a wrong root type.
                                                    return new TicketDetailBinding((ConstraintLayout) rootView, actionButton, icon, badge, details, label, fromText, toText, dateText, timeText, priceText, statusText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only from a failed null check; getResourceName turns id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TicketDetailBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // attachToRoot is false, so the inflater only builds layout params from parent; addView
        // attaches the view when attach is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.ticketDetail, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
