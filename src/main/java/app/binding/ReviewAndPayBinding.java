/*
 * Binds the reviewAndPay layout, a LinearLayout root with a title TextView and a RecyclerView; it
 * finds both by ID and throws, naming the missing view, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ReviewAndPayBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView title;

    public final RecyclerView list;

    private ReviewAndPayBinding(
        final LinearLayout root,
        final TextView title,
        final RecyclerView list
    ) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReviewAndPayBinding bind(final View rootView) {
        int id;
        // title is checked first, so when both views are missing the message names
        // R.id.reviewAndPayTitle and the list is never searched.
        id = R.id.reviewAndPayTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.reviewAndPayList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // The root is cast to LinearLayout only once both children are found.
                return new ReviewAndPayBinding((LinearLayout) rootView, title, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ReviewAndPayBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // The view is added to parent only when attach is true, and in that case parent must not
        // be null.
        View root = inflater.inflate(R.layout.reviewAndPay, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
