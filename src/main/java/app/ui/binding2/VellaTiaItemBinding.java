/*
 * Binds a ConstraintLayout root that holds a ListItemView and a ListDividerSurface. bind is the
 * only factory, so the tree must be inflated elsewhere and passed in.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VellaTiaItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ListItemView vellaTiaItemView;

    public final ListDividerSurface divider;

    private VellaTiaItemBinding(ConstraintLayout rootView,
            ListItemView vellaTiaItemView, ListDividerSurface divider) {
        this.rootView = rootView;
        this.vellaTiaItemView = vellaTiaItemView;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up vellaTiaItemView first, then divider; when both are missing the error names only
     * vellaTiaItemView, since the block is left at the first null. Each found view is cast to its
     * field's type and the root to ConstraintLayout, so a type mismatch raises ClassCastException
     * rather than the missing-view error.
     */
    public static VellaTiaItemBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.vellaTiaItemView;
            ListItemView vellaTiaItemView = (ListItemView) ViewBindings.findChildViewById(rootView, id);
            if (vellaTiaItemView == null) {
                break missingId;
            }

            id = R.id.divider;
            ListDividerSurface divider = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new VellaTiaItemBinding((ConstraintLayout) rootView,
                    vellaTiaItemView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
