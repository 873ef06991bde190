/*
 * Holds typed references to the views of the item layout: a ConstraintLayout root with detail,
 * label and title texts, an icon and an inner ConstraintLayout wrapper. inflate builds the layout
 * and passes its root to bind. bind looks up each required child in a fixed order and either
 * returns a filled holder or throws, naming the first id it could not find. All fields are final,
 * so a holder always points at the views found when it was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView itemDetail;
    public final AppCompatImageView itemIcon;
    public final TextView itemLabel;
    public final TextView itemTitle;
    public final ConstraintLayout itemWrapper;

    private ItemBinding(ConstraintLayout rootView, TextView itemDetail, AppCompatImageView itemIcon, TextView itemLabel, TextView itemTitle, ConstraintLayout itemWrapper) {
        this.rootView = rootView;
        this.itemDetail = itemDetail;
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
        this.itemTitle = itemTitle;
        this.itemWrapper = itemWrapper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches the descendants of view, not view itself, in the order detail, icon, label, title,
     * wrapper. Example: if item_label is absent, id has just been set to R.id.item_label, so the
     * check fails and title and wrapper are never looked up. The message then ends with
     * id/item_label. The root is cast to ConstraintLayout only after all five children are found.
     */
    public static ItemBinding bind(View view) {
        int id = R.id.item_detail;
        TextView itemDetail = ViewBindings.findChildViewById(view, id);
        if (itemDetail != null) {
            id = R.id.item_icon;
            AppCompatImageView itemIcon = ViewBindings.findChildViewById(view, id);
            if (itemIcon != null) {
                id = R.id.item_label;
                TextView itemLabel = ViewBindings.findChildViewById(view, id);
                if (itemLabel != null) {
                    id = R.id.item_title;
                    TextView itemTitle = ViewBindings.findChildViewById(view, id);
                    if (itemTitle != null) {
                        id = R.id.item_wrapper;
                        ConstraintLayout itemWrapper = ViewBindings.findChildViewById(view, id);
                        if (itemWrapper != null) {
                            return new ItemBinding((ConstraintLayout)view, itemDetail, itemIcon, itemLabel, itemTitle, itemWrapper);
                        }
                    }
                }
            }
        }

        // id still holds the first required child that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. The addView
        // below does the attaching, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
