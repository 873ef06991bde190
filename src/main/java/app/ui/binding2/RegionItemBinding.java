/*
 * Binds a list item from the item_region layout: a RelativeLayout root with a radio button and a
 * title. inflate creates the row and passes it to bind, which fills the fields or throws naming
 * the missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The same object as rootView; bind fills it by casting the root.
     */
    public final RelativeLayout regionLayout;

    public final RadioButton regionSelectedRadioButton;

    public final TextView regionTitle;

    private RegionItemBinding(RelativeLayout rootView, RelativeLayout regionLayout, RadioButton regionSelectedRadioButton, TextView regionTitle) {
        this.rootView = rootView;
        this.regionLayout = regionLayout;
        this.regionSelectedRadioButton = regionSelectedRadioButton;
        this.regionTitle = regionTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RegionItemBinding bind(View rootView) {
        // Cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even if both children exist.
        RelativeLayout regionLayout = (RelativeLayout) rootView;

        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        // Two lookups, the radio button and then the title. If both are missing, only the radio
        // button's id is reported, since the block is left at the first null.
        missingId: {
            id = R.id.regionSelectedRadioButton;
            RadioButton regionSelectedRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (regionSelectedRadioButton == null) {
                break missingId;
            }

            id = R.id.regionTitle;
            TextView regionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            return new RegionItemBinding((RelativeLayout) rootView, regionLayout,
                    regionSelectedRadioButton, regionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, then attaches only on request; a null parent is allowed only with
     * attachToParent false.
     */
    public static RegionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
