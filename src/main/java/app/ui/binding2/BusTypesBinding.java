/*
 * Holds typed references to a banner, a list and an included action-button layout, all under a
 * ConstraintLayout root, so callers reach these views without repeated lookups. The constructor is
 * private, so the static bind method is the only way to build an instance. bind looks up each
 * child by ID in a fixed order and reuses the root as the content layout. It throws as soon as one
 * required child is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.MessagingBanner;

public final class BusTypesBinding implements ViewBinding {

    /**
     * The root {@link ConstraintLayout}.
     */
    private final ConstraintLayout root;

    public final MessagingBanner busTypesBanner;

    public final ConstraintLayout contentLayout;

    public final RecyclerView caltaRenList;

    /**
     * A nested binding, not a raw View: bind builds it by passing the view found under
     * R.id.view_bottom_anchored_button to ActionButtonBinding.bind.
     */
    public final ActionButtonBinding bottomAnchoredButton;

    private BusTypesBinding(ConstraintLayout root,
            MessagingBanner busTypesBanner,
            ConstraintLayout contentLayout,
            RecyclerView caltaRenList,
            ActionButtonBinding bottomAnchoredButton) {
        this.root = root;
        this.busTypesBanner = busTypesBanner;
        this.contentLayout = contentLayout;
        this.caltaRenList = caltaRenList;
        this.bottomAnchoredButton = bottomAnchoredButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BusTypesBinding bind(View view) {
        int id;
        // The labelled block lets every failed lookup jump to the shared error path after it.
        // Before each lookup, id is set to the ID being tried, so after a break it names exactly
        // the view that was missing.
        missingId:
        {
            id = R.id.busTypesBanner;
            MessagingBanner busTypesBanner = ViewBindings.findChildViewById(view, R.id.busTypesBanner);
            if (busTypesBanner == null) {
                break missingId;
            }

            // The root doubles as the content layout, so it needs no lookup. This cast throws
            // ClassCastException if the root is not a ConstraintLayout, even when every child
            // exists.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.rvCaltaRen;
            RecyclerView caltaRenList = ViewBindings.findChildViewById(view, R.id.rvCaltaRen);
            if (caltaRenList == null) {
                break missingId;
            }

            id = R.id.view_bottom_anchored_button;
            View view_bottom_anchored_button = ViewBindings.findChildViewById(view, R.id.view_bottom_anchored_button);
            if (view_bottom_anchored_button == null) {
                break missingId;
            }
            ActionButtonBinding bottomAnchoredButton = ActionButtonBinding.bind(view_bottom_anchored_button);

            return new BusTypesBinding((ConstraintLayout) view, busTypesBanner, contentLayout, caltaRenList,
                    bottomAnchoredButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message is readable rather than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
