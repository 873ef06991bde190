/*
 * Binds a LinearLayout list section to its header text, RecyclerView and divider. inflate builds
 * list_section and calls bind, which finds the three children by ID and throws naming the first
 * absent one; otherwise it returns a holder whose getRoot is the very view passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListSectionBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView headerText;
    public final RecyclerView itemList;
    /**
     * dividerView is typed as plain View, so a view of any class with that ID satisfies the
     * lookup.
     */
    public final View dividerView;

    private ListSectionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView headerText,
            @NonNull RecyclerView itemList,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.itemList = itemList;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.item_list;
            // The result type comes from the assignment target, so a view with this ID that is not
            // a RecyclerView fails with ClassCastException instead of taking the missing-view
            // path.
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ListSectionBinding((LinearLayout) view, headerText, itemList, dividerView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_section, parent, false);
        // Adding the view after inflation, rather than inflating attached, keeps view as the
        // layout root instead of the parent, which is what bind needs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
