/*
 * Wraps three CarParkInfoItem children found under a host view. inflate adds the
 * view_car_parking_spaces layout straight into the given parent and then binds that parent, so
 * getRoot returns the caller's own ViewGroup rather than a new view. bind can also be used on any
 * view that already holds the three ids.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.carparking.view.CarParkInfoItem;

public final class CarParkingSpacesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CarParkInfoItem blueBadge;

  @NonNull
  public final CarParkInfoItem evBays;

  @NonNull
  public final CarParkInfoItem totalSpacesInfoItem;

  private CarParkingSpacesBinding(@NonNull View rootView, @NonNull CarParkInfoItem blueBadge,
      @NonNull CarParkInfoItem evBays, @NonNull CarParkInfoItem totalSpacesInfoItem) {
    this.rootView = rootView;
    this.blueBadge = blueBadge;
    this.evBays = evBays;
    this.totalSpacesInfoItem = totalSpacesInfoItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkingSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent"; parent is
    // required because it becomes the root that bind searches and stores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next step
    // binds parent and not a returned view.
    inflater.inflate(R.layout.view_car_parking_spaces, parent);
    return bind(parent);
  }

  @NonNull
  public static CarParkingSpacesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it naming the first missing view;
    // for example, a missing evBays skips the totalSpacesInfoItem lookup and is the one reported.
    missingId: {
      id = R.id.blueBadge;
      CarParkInfoItem blueBadge = ViewBindings.findChildViewById(rootView, id);
      if (blueBadge == null) {
        break missingId;
      }

      id = R.id.evBays;
      CarParkInfoItem evBays = ViewBindings.findChildViewById(rootView, id);
      if (evBays == null) {
        break missingId;
      }

      id = R.id.totalSpacesInfoItem;
      CarParkInfoItem totalSpacesInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (totalSpacesInfoItem == null) {
        break missingId;
      }

      return new CarParkingSpacesBinding(rootView, blueBadge, evBays, totalSpacesInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
