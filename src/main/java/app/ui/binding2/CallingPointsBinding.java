/*
 * Holds typed references to every required view of the layout inflated from
 * fragment_calling_points_train, including a nested binding for an included alert layout. There
 * are two ways to get an instance: call bind on an existing root, or call inflate, which inflates
 * the layout and then calls bind on the new root. bind checks thirteen child IDs in a fixed order
 * and treats the root itself as the content layout. The first missing ID ends the scan with a
 * NullPointerException naming that resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.uicomponents.carriageview.CarriageView;

public final class CallingPointsBinding implements ViewBinding {

    /**
     * Always the same object as contentLayout, because bind passes the root view for both
     * parameters.
     */
    private final ConstraintLayout root;

    public final NestedScrollView scrollView;

    public final LinearLayout errorContainer;

    public final TextView errorText;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeView;

    public final ProgressBar spinner;

    public final Toolbar toolbar;

    public final ComposeView carriageComposable;

    public final CarriageView carriageView;

    public final ConstraintLayout carriageWrapper;

    public final ImageView errorTryAgainIcon;

    public final FrameLayout frameLayout;

    /**
     * A nested binding, not a raw View: bind builds it by passing the view with ID includesview to
     * RealTimeAlertBinding.bind.
     */
    public final RealTimeAlertBinding includedView;

    private CallingPointsBinding(ConstraintLayout root, NestedScrollView scrollView, LinearLayout errorContainer,
            TextView errorText, ConstraintLayout contentLayout, RecyclerView recyclerView,
            RelativeLayout relativeView, ProgressBar spinner, Toolbar toolbar, ComposeView carriageComposable,
            CarriageView carriageView, ConstraintLayout carriageWrapper, ImageView errorTryAgainIcon,
            FrameLayout frameLayout, RealTimeAlertBinding includedView) {
        this.root = root;
        this.scrollView = scrollView;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.relativeView = relativeView;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.carriageComposable = carriageComposable;
        this.carriageView = carriageView;
        this.carriageWrapper = carriageWrapper;
        this.errorTryAgainIcon = errorTryAgainIcon;
        this.frameLayout = frameLayout;
        this.includedView = includedView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Succeeds only when all thirteen lookups return non-null. The first null stops the scan, so
     * if a layout lacks several of these views, only the earliest one in this order is reported.
     */
    public static CallingPointsBinding bind(View view) {
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error code below. id
        // always holds the ID of the lookup in progress when the break happens.
        missingId:
        {
            id = R.id.callingPointNestedScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.callingPointNestedScrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.callingPointsErrorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(view, R.id.callingPointsErrorContainer);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.callingPointsErrorTextView;
            TextView errorText = ViewBindings.findChildViewById(view, R.id.callingPointsErrorTextView);
            if (errorText == null) {
                break missingId;
            }

            // Taken from the root without a lookup. The cast throws ClassCastException if the root
            // is not a ConstraintLayout; that happens before any later missing child could be
            // reported.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.callingPointsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.callingPointsRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.callingPointsRelativeView;
            RelativeLayout relativeView = ViewBindings.findChildViewById(view, R.id.callingPointsRelativeView);
            if (relativeView == null) {
                break missingId;
            }

            id = R.id.callingPointsSpinner;
            ProgressBar spinner = ViewBindings.findChildViewById(view, R.id.callingPointsSpinner);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.callingPointsToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.callingPointsToolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.carriageComposable;
            ComposeView carriageComposable = ViewBindings.findChildViewById(view, R.id.carriageComposable);
            if (carriageComposable == null) {
                break missingId;
            }

            id = R.id.carriageView;
            CarriageView carriageView = ViewBindings.findChildViewById(view, R.id.carriageView);
            if (carriageView == null) {
                break missingId;
            }

            id = R.id.carriageWrapper;
            ConstraintLayout carriageWrapper = ViewBindings.findChildViewById(view, R.id.carriageWrapper);
            if (carriageWrapper == null) {
                break missingId;
            }

            id = R.id.errorMessageTryAgain;
            ImageView errorTryAgainIcon = ViewBindings.findChildViewById(view, R.id.errorMessageTryAgain);
            if (errorTryAgainIcon == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            // The included layout is fetched as a plain View, because its contents are read by
            // RealTimeAlertBinding.bind rather than here.
            id = R.id.includesview;
            View includesview = ViewBindings.findChildViewById(view, R.id.includesview);
            if (includesview == null) {
                break missingId;
            }
            RealTimeAlertBinding includedView = RealTimeAlertBinding.bind(includesview);

            return new CallingPointsBinding((ConstraintLayout) view, scrollView, errorContainer, errorText,
                    contentLayout, recyclerView, relativeView, spinner, toolbar, carriageComposable, carriageView,
                    carriageWrapper, errorTryAgainIcon, frameLayout, includedView);
        }
        // Example: if callingPointsSpinner is absent, id still holds R.id.callingPointsSpinner at
        // this point, and the message ends with that view's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent and no attaching, so the inflated root gets no layout params from a
     * parent.
     */
    public static CallingPointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView.
     */
    public static CallingPointsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only for layout params and
        // returns the new root itself. The addView below does any attaching, and bind then runs on
        // that root rather than on parent.
        View root = inflater.inflate(R.layout.fragment_calling_points_train, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
