/*
 * Builds the layout activity_caltaren_reservation_update through inflate and passes its root to
 * bind, which finds five child views by id in a fixed order. The view_caltaren_content child is
 * handed to BusTypesBinding.bind, so this binding nests a second one. The first missing id ends
 * the lookups with a NullPointerException naming that resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the CaltaRen reservation update screen, found once by id so callers never
 * repeat lookups. The root is a SwipeRefreshLayout and is also exposed as swipeRefresh.
 */
public final class CaltaRenReservationUpdateBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final TextView errorText;

    public final RelativeLayout errorView;

    /**
     * A nested binding built from the view_caltaren_content child rather than a single view; its
     * own bind runs inside this class's bind.
     */
    public final BusTypesBinding caltaRenContent;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    public final ViewFlipper viewFlipper;

    private CaltaRenReservationUpdateBinding(@NonNull SwipeRefreshLayout rootView,
                                            @NonNull TextView errorText, @NonNull RelativeLayout errorView,
                                            @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh,
                                            @NonNull ViewFlipper viewFlipper,
                                            @NonNull BusTypesBinding caltaRenContent) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.errorView = errorView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.viewFlipper = viewFlipper;
        this.caltaRenContent = caltaRenContent;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() { return rootView; }

    @NonNull
    public static CaltaRenReservationUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.errorView;
            RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.caltaRenReservationToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so a root that is not a
            // SwipeRefreshLayout throws ClassCastException at this point, before viewFlipper and
            // the content view are checked.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            id = R.id.view_caltaren_content;
            View caltaRenContentView = ViewBindings.findChildViewById(rootView, id);
            if (caltaRenContentView == null) {
                break missingId;
            }
            // Runs only after the content view was found; any exception from BusTypesBinding.bind
            // passes straight out of this bind.
            BusTypesBinding caltaRenContent = BusTypesBinding.bind(caltaRenContentView);

            return new CaltaRenReservationUpdateBinding(
                    (SwipeRefreshLayout) rootView,
                    errorText, errorView, toolbar, swipeRefresh, viewFlipper, caltaRenContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CaltaRenReservationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and leaves the root detached, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaltaRenReservationUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind needs; with true, inflate would return parent instead. Passing parent still lets
        // the root's layout parameters be resolved against it before the optional addView.
        View root = inflater.inflate(R.layout.activity_caltaren_reservation_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
