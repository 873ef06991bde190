/*
 * Binds a layout inflated directly into a caller-supplied parent, exposing a TextView label and a
 * RecyclerView of rates. inflate adds the layout's contents to parent and then binds the parent
 * itself, so getRoot returns that parent rather than a new view. bind requires both children and
 * throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCarParkingTariffBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view the caller supplied, not one created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelParkingTariff;

  @NonNull
  public final RecyclerView ratesRecyclerView;

  private ViewCarParkingTariffBinding(@NonNull View rootView,
      @NonNull TextView labelParkingTariff, @NonNull RecyclerView ratesRecyclerView) {
    this.rootView = rootView;
    this.labelParkingTariff = labelParkingTariff;
    this.ratesRecyclerView = ratesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarParkingTariffBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, with the parameter name as the message, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the new views become its descendants and
    // bind can then find them by searching from parent.
    inflater.inflate(R.layout.view_car_parking_tariff, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarParkingTariffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.labelParkingTariff;
      TextView labelParkingTariff = ViewBindings.findChildViewById(rootView, id);
      if (labelParkingTariff == null) {
        break missingId;
      }

      id = R.id.ratesRecyclerView;
      RecyclerView ratesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new ViewCarParkingTariffBinding(rootView, labelParkingTariff, ratesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
