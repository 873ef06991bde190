/*
 * Holds typed references to the four views of the address_detail_added layout under a
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind. bind
 * looks up each child by id and either returns an instance with every field set or throws, so no
 * field is ever null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressDetailAddedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView addressTitle;

    public final ImageView moreIcon;

    public final TextView streetText;

    public final TextView tvDefault;

    private AddressDetailAddedBinding(ConstraintLayout rootView, TextView addressTitle,
            ImageView moreIcon, TextView streetText, TextView tvDefault) {
        this.rootView = rootView;
        this.addressTitle = addressTitle;
        this.moreIcon = moreIcon;
        this.streetText = streetText;
        this.tvDefault = tvDefault;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches for addressTitle, moreIcon, streetText and tvDefault in that order, and id always
     * holds the id last tried, so the error names the first view that is absent. Example: if
     * addressTitle is found but moreIcon is missing, the block is left with moreIcon's id and the
     * message ends with its resource name. The casts raise ClassCastException if a found view, or
     * rootView itself, has another type.
     */
    public static AddressDetailAddedBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.addressTitle;
            TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.moreIcon;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.streetText;
            TextView streetText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (streetText == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            return new AddressDetailAddedBinding((ConstraintLayout) rootView, addressTitle,
                    moreIcon, streetText, tvDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attach set to false so that parent only lends layout parameters, then adds the
     * root itself. parent must be non-null when attachToParent is true, because addView is called
     * on it.
     */
    public static AddressDetailAddedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_detail_added, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
