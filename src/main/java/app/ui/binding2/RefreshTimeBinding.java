package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Holds references to a separator view and a time text. inflate places the contents of
 * view_car_parking_refresh directly into a caller-supplied parent and then binds against that
 * parent. The root is therefore typed as a plain View, and bind applies no cast to it. bind looks
 * up the separator and then the time text, and throws a NullPointerException naming the first one
 * missing.
 */
public final class RefreshTimeBinding implements ViewBinding {

    /**
     * The root {@link View}.
     */
    private final View root;

    public final View refreshSeparator;

    public final TextView refreshTime;

    private RefreshTimeBinding(View root, View refreshSeparator, TextView refreshTime) {
        this.root = root;
        this.refreshSeparator = refreshSeparator;
        this.refreshTime = refreshTime;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Any View may be the root, since it is stored uncast. For example, binding a parent that
     * holds only the time text fails on refreshSeparator, because that ID is checked first.
     */
    public static RefreshTimeBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.refreshSeparator;
            View refreshSeparator = ViewBindings.findChildViewById(view, R.id.refreshSeparator);
            if (refreshSeparator == null) {
                break missingId;
            }

            id = R.id.refreshTime;
            TextView refreshTime = ViewBindings.findChildViewById(view, R.id.refreshTime);
            if (refreshTime == null) {
                break missingId;
            }

            return new RefreshTimeBinding(view, refreshSeparator, refreshTime);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates the layout directly into the parent and binds against the parent.
    public static RefreshTimeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
         // Checked before inflating. bind runs on parent instead of on the inflater's result, so a
         // null parent would leave no root to search.
         if (parent == null) {
          throw new NullPointerException("parent");
         }
        // The two-argument inflate attaches the views to parent, so they become findable under
        // parent when bind is called on the next line.
        inflater.inflate(R.layout.view_car_parking_refresh, parent);
        return bind(parent);
    }
}
