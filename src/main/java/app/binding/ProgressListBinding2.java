/*
 * Binds the progressList layout under a ConstraintLayout root. Two children are included layouts:
 * the header view is wrapped by ToolbarItemBinding.bind and the footer view by
 * HeaderBinding2.bind, while the rest are plain views found by ID. bind walks the eight IDs in
 * order and builds each nested binding as soon as its view is found. It returns only when every
 * view is present; otherwise it throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;

public final class ProgressListBinding2 implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * A nested binding for the included header; that header's inner views are resolved by
     * ToolbarItemBinding, not here.
     */
    public final ToolbarItemBinding header;

    public final TextView emptyText;

    public final RecyclerView list;

    public final ProgressLayout progress;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Typed as HeaderBinding2 though it holds the footer; built from the view found under
     * R.id.progressListFooter.
     */
    public final HeaderBinding2 footer;

    public final LinearLayoutCompat toolbar;

    private ProgressListBinding2(
        final ConstraintLayout root,
        final ToolbarItemBinding header,
        final TextView emptyText,
        final RecyclerView list,
        final ProgressLayout progress,
        final TextView titleText,
        final TextView subtitleText,
        final HeaderBinding2 footer,
        final LinearLayoutCompat toolbar
    ) {
        this.root = root;
        this.header = header;
        this.emptyText = emptyText;
        this.list = list;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressListBinding2 bind(final View rootView) {
        int id;
        id = R.id.progressListHeader;
        // Found as a plain View because only the included layout's top view carries this ID; its
        // children are bound on the next line.
        View header_ = ViewBindings.findChildViewById(rootView, id);
        if (header_ != null) {
            // Runs before the remaining lookups, so anything ToolbarItemBinding.bind throws comes
            // out ahead of a missing view further down.
            ToolbarItemBinding header = ToolbarItemBinding.bind(header_);
            id = R.id.progressListEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                id = R.id.progressListList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // This shares R.id.progressLayout with LoadingListBinding; lookups stay under
                    // this rootView.
                    id = R.id.progressLayout;
                    ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = R.id.progressListTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.progressListSubtitle;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.progressListFooter;
                                View footer_ = ViewBindings.findChildViewById(rootView, id);
                                if (footer_ != null) {
                                    // Bound only after the title and subtitle checks pass; if
                                    // either is missing, the footer is never looked up.
                                    HeaderBinding2 footer = HeaderBinding2.bind(footer_);
                                    id = R.id.progressListToolbar;
                                    LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The root cast happens only after all eight views,
                                        // including both nested bindings, are in hand.
                                        return new ProgressListBinding2((ConstraintLayout) rootView, header, emptyText, list, progress, titleText, subtitleText, footer, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ProgressListBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // attachToRoot is false, so the parent only sizes the layout params; attaching is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.progressList, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
