/*
 * Holds typed references for the layout inflated from fragment_ticket_selection: a
 * CoordinatorLayout root, also exposed as contentLayout, an error text and error view, a fragment
 * container, a progress container, a toolbar and a ViewFlipper. inflate creates the root without
 * attaching it, optionally adds it to parent, and calls bind on that root. bind looks up six child
 * IDs in a fixed order and casts the root partway through. The first missing ID, or a failed cast,
 * stops the process with an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SelvoDorBinding implements ViewBinding {
    /**
     * Always the same object as contentLayout, because bind passes the view it is given for both.
     */
    private final CoordinatorLayout root;

    public final TextView errorText;

    public final RelativeLayout errorView;

    public final FrameLayout fragmentContainer;

    /**
     * The ID is progress_bar, but the view is typed as a FrameLayout, so whatever indicator it
     * shows sits inside this container.
     */
    public final FrameLayout progressBar;

    public final CoordinatorLayout contentLayout;

    public final Toolbar toolbar;

    public final ViewFlipper viewFlipper;

    private SelvoDorBinding(CoordinatorLayout root, TextView errorText, RelativeLayout errorView,
            FrameLayout fragmentContainer, FrameLayout progressBar,
                                   CoordinatorLayout contentLayout,
                                   Toolbar toolbar, ViewFlipper viewFlipper) {
        this.root = root;
        this.errorText = errorText;
        this.errorView = errorView;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Order matters for error reporting. errorText, errorView, fragmentContainer and progress_bar
     * are checked, then the root is cast, then selvoDorToolbar and viewFlipper are checked.
     */
    public static SelvoDorBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(view, R.id.errorText);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.errorView;
            RelativeLayout errorView = ViewBindings.findChildViewById(view, R.id.errorView);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragmentContainer);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            // Cast after four lookups but before the last two. With a root that is not a
            // CoordinatorLayout, a missing toolbar or flipper is never reported, because
            // ClassCastException is thrown here first.
            CoordinatorLayout contentLayout = (CoordinatorLayout) view;

            id = R.id.selvoDorToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.selvoDorToolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, R.id.viewFlipper);
            if (viewFlipper == null) {
                break missingId;
            }

            return new SelvoDorBinding((CoordinatorLayout) view, errorText, errorView, fragmentContainer,
                    progressBar, contentLayout, toolbar, viewFlipper);
        }
        // For example, if only the flipper is absent, id still holds R.id.viewFlipper, and the
        // message ends with that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelvoDorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params and the new root is
        // returned for bind's CoordinatorLayout cast. If attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_ticket_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
