/*
 * Binds a refund confirmation screen: a ConstraintLayout root with an action button, a graphic
 * header, an inner container and two included sections. inflate loads
 * R.layout.fragment_refund_confirmation and passes the root to bind. bind finds each child by id
 * in order. The two included sections are fetched as plain views and wrapped by their own binding
 * classes, so the instance holds nested bindings alongside direct views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.graphicheaders.PrimaryLargeGraphicHeader;

public final class RefundConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton btnAction;

    @NonNull
    public final PrimaryLargeGraphicHeader graphicHeader;

    /**
     * Nested binding for an included section, built in bind from the view found under
     * R.id.layoutPriceDetails; reach that section's views through this object.
     */
    @NonNull
    public final PriceDetailsBinding layoutPriceDetails;

    @NonNull
    public final TripSummaryBinding layoutTripSummary;

    @NonNull
    public final ConstraintLayout scrollViewContainer;

    private RefundConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrimaryButton btnAction, @NonNull PrimaryLargeGraphicHeader graphicHeader,
            @NonNull PriceDetailsBinding layoutPriceDetails,
            @NonNull TripSummaryBinding layoutTripSummary,
            @NonNull ConstraintLayout scrollViewContainer) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.graphicHeader = graphicHeader;
        this.layoutPriceDetails = layoutPriceDetails;
        this.layoutTripSummary = layoutTripSummary;
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment happens below when requested, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_refund_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundConfirmationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.btnAction;
            PrimaryButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.graphicHeader;
            PrimaryLargeGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
            if (graphicHeader == null) {
                break missingId;
            }

            id = R.id.layoutPriceDetails;
            // Looked up as a plain View because it is handed to another binding class; a null here
            // is reported under this outer id.
            View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceDetails == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates directly, bypassing the missing-id
            // handling below, and stops binding before the later lookups run.
            PriceDetailsBinding binding_layoutPriceDetails = PriceDetailsBinding.bind(layoutPriceDetails);

            id = R.id.layoutTripSummary;
            View layoutTripSummary = ViewBindings.findChildViewById(rootView, id);
            if (layoutTripSummary == null) {
                break missingId;
            }
            // Same pattern as the price section: the included view is wrapped by its own binding
            // before the next lookup.
            TripSummaryBinding binding_layoutTripSummary = TripSummaryBinding.bind(layoutTripSummary);

            id = R.id.scrollViewContainer;
            ConstraintLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a different type throws ClassCastException
            // after all lookups succeed.
            return new RefundConfirmationBinding((ConstraintLayout) rootView, btnAction,
                    graphicHeader, binding_layoutPriceDetails, binding_layoutTripSummary,
                    scrollViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
