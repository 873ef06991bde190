/*
 * Binds the view_flipper_train_real_time layout: a FrameLayout root with a ViewFlipper, a progress
 * loader, a RecyclerView and an error-or-empty panel with an image and a text. inflate builds the
 * layout and passes it to bind, which fills all six child fields or throws naming the first
 * missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrainRealTimeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView errorOrEmptyImage;

    public final TextView errorOrEmptyText;

    /**
     * Bound as a RelativeLayout. errorOrEmptyImage and errorOrEmptyText are looked up from
     * rootView, like every other child, not from inside this panel.
     */
    public final RelativeLayout errorOrEmptyView;

    public final ProgressBar loaderView;

    public final RecyclerView recyclerView;

    public final ViewFlipper viewFlipper;

    private TrainRealTimeBinding(FrameLayout rootView, ImageView errorOrEmptyImage,
            TextView errorOrEmptyText, RelativeLayout errorOrEmptyView, ProgressBar loaderView,
            RecyclerView recyclerView, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.errorOrEmptyImage = errorOrEmptyImage;
        this.errorOrEmptyText = errorOrEmptyText;
        this.errorOrEmptyView = errorOrEmptyView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Six lookups run in field order: image, text, panel, loader, list, flipper; the first null
     * leaves the block with its id. Example: with the loader missing but everything else present,
     * the first three views are found, id is set to loaderView's id, and the message names
     * loaderView, while recyclerView and viewFlipper are never searched.
     */
    public static TrainRealTimeBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.errorOrEmptyImage;
            ImageView errorOrEmptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorOrEmptyImage == null) {
                break missingId;
            }

            id = R.id.errorOrEmptyText;
            TextView errorOrEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorOrEmptyText == null) {
                break missingId;
            }

            id = R.id.errorOrEmptyView;
            RelativeLayout errorOrEmptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorOrEmptyView == null) {
                break missingId;
            }

            id = R.id.loaderView;
            ProgressBar loaderView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The FrameLayout cast of the root is the last check; a root of another type throws
            // ClassCastException only after all six children were found.
            return new TrainRealTimeBinding((FrameLayout) rootView, errorOrEmptyImage,
                    errorOrEmptyText, errorOrEmptyView, loaderView, recyclerView, viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The inflated root is attached by addView only when attachToParent is true, which then needs
     * a non-null parent.
     */
    public static TrainRealTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_flipper_train_real_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
