/*
 * Holds typed references to a divider and two SubHeaderSurface views under a ConstraintLayout
 * root. Instances come only from bind, which is given an already inflated root view. bind looks up
 * the three children in order and throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.headers.SubHeaderSurface;
import com.selridex.designcomponents.listview.ListDividerSurface;

public final class JourneyDescriptionBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ListDividerSurface divider;

    public final SubHeaderSurface journeyDescriptionHeader;

    public final SubHeaderSurface journeyDescriptionPrice;

    private JourneyDescriptionBinding(ConstraintLayout root,
            ListDividerSurface divider,
            SubHeaderSurface journeyDescriptionHeader,
            SubHeaderSurface journeyDescriptionPrice) {
        this.root = root;
        this.divider = divider;
        this.journeyDescriptionHeader = journeyDescriptionHeader;
        this.journeyDescriptionPrice = journeyDescriptionPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is cast only in the constructor call, after all three lookups succeed. So a root of
     * the wrong type surfaces as a ClassCastException only when every ID was found.
     */
    public static JourneyDescriptionBinding bind(View view) {
        int id;
        missingId:
        {
            // The ID is the generic name divider, so findChildViewById returns the first matching
            // view it finds under this root.
            id = R.id.divider;
            ListDividerSurface divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.journeyDescriptionHeader;
            SubHeaderSurface journeyDescriptionHeader = ViewBindings.findChildViewById(view, R.id.journeyDescriptionHeader);
            if (journeyDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.journeyDescriptionPrice;
            SubHeaderSurface journeyDescriptionPrice = ViewBindings.findChildViewById(view, R.id.journeyDescriptionPrice);
            if (journeyDescriptionPrice == null) {
                break missingId;
            }

            return new JourneyDescriptionBinding((ConstraintLayout) view, divider, journeyDescriptionHeader,
                    journeyDescriptionPrice);
        }
        // id holds whichever of the three IDs failed; for example, a missing price header reports
        // journeyDescriptionPrice.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
