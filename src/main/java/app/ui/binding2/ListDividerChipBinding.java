/*
 * Wraps a ConstraintLayout root that must contain a single ListDividerChipView, which bind looks
 * up and casts. If the chip is not found, bind throws a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerChipView;

public final class ListDividerChipBinding implements ViewBinding {

    /**
     * The root {@link ConstraintLayout}.
     */
    private final ConstraintLayout root;

    public final ListDividerChipView listDividerChipView;

    private ListDividerChipBinding(ConstraintLayout root, ListDividerChipView listDividerChipView) {
        this.root = root;
        this.listDividerChipView = listDividerChipView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Needs exactly one child. If the lookup returns null, the error names listDividerChipView;
     * otherwise the root is cast to ConstraintLayout, which throws ClassCastException if the root
     * has another type.
     */
    public static ListDividerChipBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.listDividerChipView;
            ListDividerChipView listDividerChipView = ViewBindings.findChildViewById(view, R.id.listDividerChipView);
            if (listDividerChipView == null) {
                break missingId;
            }
            return new ListDividerChipBinding((ConstraintLayout) view, listDividerChipView);
        }
        // The only way to reach this line is the single break above, so the message always names
        // listDividerChipView.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
