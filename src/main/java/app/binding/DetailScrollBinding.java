/*
 * Holds typed references to the views of the detailScroll layout, whose root is a
 * NestedScrollView. Callers get an instance from inflate, or from bind on a view that is already
 * inflated; both paths end in bind, which finds each required child or throws. The root is also
 * exposed as scrollView, and the footer is wrapped in its own IncludedBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import common.IncludedBinding;

public final class DetailScrollBinding implements ViewBinding {

    /**
     * The same object as scrollView; both are the cast rootView.
     */
    private final NestedScrollView root;

    public final Button actionButton;

    public final TextView header;

    public final RecyclerView list;

    public final NestedScrollView scrollView;

    /**
     * Built by IncludedBinding.bind from the view found under R.id.detailScrollFooter, so the
     * footer's own children are resolved there.
     */
    public final IncludedBinding footer;

    public final TextView total;

    private DetailScrollBinding(
        final NestedScrollView root,
        final Button actionButton,
        final TextView header,
        final RecyclerView list,
        final NestedScrollView scrollView,
        final IncludedBinding footer,
        final TextView total
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.header = header;
        this.list = list;
        this.scrollView = scrollView;
        this.footer = footer;
        this.total = total;
    }

    /**
     * Narrows the return type to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static DetailScrollBinding bind(final View rootView) {
        // Reassigned before each lookup, so after a failed check it still holds that ID, and the
        // exception names exactly that view.
        int id;
        id = R.id.detailScrollActionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.detailScrollHeader;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.itemList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // The root itself is the scroll view, so this cast runs before the footer
                    // lookup; a root of another type throws ClassCastException here instead of the
                    // missing-view error.
                    NestedScrollView scrollView = (NestedScrollView) rootView;
                    id = R.id.detailScrollFooter;
                    View footer_ = ViewBindings.findChildViewById(rootView, id);
                    if (footer_ != null) {
                        IncludedBinding footer = IncludedBinding.bind(footer_);
                        id = R.id.detailScrollTotal;
                        TextView total = ViewBindings.findChildViewById(rootView, id);
                        if (total != null) {
                            return new DetailScrollBinding(scrollView, actionButton, header, list, scrollView, footer, total);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DetailScrollBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // attachToRoot is false, so parent only supplies layout params; the view is added by hand
        // when attach is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.detailScroll, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
