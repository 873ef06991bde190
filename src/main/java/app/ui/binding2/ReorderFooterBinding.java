/*
 * Wraps the item_reorder_footer layout, whose root is itself a TextView. The binding therefore has
 * no child fields, and bind only checks and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;

public final class ReorderFooterBinding implements ViewBinding {
    private final TextView rootView;

    private ReorderFooterBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    /**
     * A null root fails with an explicit NullPointerException whose message is rootView, and a
     * root that is not a TextView fails with ClassCastException.
     */
    public static ReorderFooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ReorderFooterBinding((TextView) rootView);
    }

    public static ReorderFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reorder_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
