/*
 * Holds references to an address text, a click-target view, a directions button, a location label
 * and a MapView. The root is typed as a plain View because inflate places the layout's contents
 * directly into the given parent and then binds against that parent. bind needs all five children
 * and reports the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.gms.maps.MapView;

public final class ParkingLocationBinding implements ViewBinding {

    /**
     * The root {@link View}.
     */
    private final View root;

    public final TextView addressValue;

    public final View clickView;

    public final Button directionButton;

    public final TextView labelLocation;

    public final MapView mapView;

    private ParkingLocationBinding(View root,
            TextView addressValue,
            View clickView,
            Button directionButton,
            TextView labelLocation,
            MapView mapView) {
        this.root = root;
        this.addressValue = addressValue;
        this.clickView = clickView;
        this.directionButton = directionButton;
        this.labelLocation = labelLocation;
        this.mapView = mapView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * No cast is applied to the root, so any View works as long as all five IDs are found beneath
     * it.
     */
    public static ParkingLocationBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.addressValue;
            TextView addressValue = ViewBindings.findChildViewById(view, R.id.addressValue);
            if (addressValue == null) {
                break missingId;
            }

            id = R.id.clickView;
            View clickView = ViewBindings.findChildViewById(view, R.id.clickView);
            if (clickView == null) {
                break missingId;
            }

            // The field name and the ID differ here: R.id.getDirection fills directionButton, and
            // getDirection is the name the error message reports.
            id = R.id.getDirection;
            Button directionButton = ViewBindings.findChildViewById(view, R.id.getDirection);
            if (directionButton == null) {
                break missingId;
            }

            id = R.id.labelLocation;
            TextView labelLocation = ViewBindings.findChildViewById(view, R.id.labelLocation);
            if (labelLocation == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(view, R.id.mapView);
            if (mapView == null) {
                break missingId;
            }

            return new ParkingLocationBinding(view, addressValue, clickView, directionButton, labelLocation,
                    mapView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates the layout directly into the parent and binds against the parent.
    public static ParkingLocationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
         // Fails fast with the message parent. bind runs against parent rather than against the
         // inflater's return value, so a null parent would leave nothing to bind.
         if (parent == null) {
          throw new NullPointerException("parent");
         }
        // The two-argument inflate attaches the layout's views to parent, so its return value is
        // not needed; the lookups in bind then search parent.
        inflater.inflate(R.layout.view_car_parking_location, parent);
        return bind(parent);
    }
}
