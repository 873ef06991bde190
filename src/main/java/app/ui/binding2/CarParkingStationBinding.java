/*
 * Binds the car parking station layout into an existing parent instead of giving it a root of its
 * own. inflate adds the layout's views straight into parent and then passes parent to bind, so the
 * binding's root is the parent itself. bind finds the five child views under that root, or throws
 * naming the first id that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.carparking.view.OccupancyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarParkingStationBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because bind keeps whatever view it is given
   * without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelStationName;

  @NonNull
  public final Group liveDataComingSoon;

  @NonNull
  public final ImageView liveDataComingSoonImg;

  @NonNull
  public final TextView liveDataComingSoonTextLabel;

  @NonNull
  public final OccupancyView occupancyView;

  private CarParkingStationBinding(@NonNull View rootView, @NonNull TextView labelStationName,
      @NonNull Group liveDataComingSoon, @NonNull ImageView liveDataComingSoonImg,
      @NonNull TextView liveDataComingSoonTextLabel, @NonNull OccupancyView occupancyView) {
    this.rootView = rootView;
    this.labelStationName = labelStationName;
    this.liveDataComingSoon = liveDataComingSoon;
    this.liveDataComingSoonImg = liveDataComingSoonImg;
    this.liveDataComingSoonTextLabel = liveDataComingSoonTextLabel;
    this.occupancyView = occupancyView;
  }

  /**
   * Unlike the other inflate methods here, parent is required: the explicit check throws a
   * NullPointerException with message parent before anything is inflated. The two-argument inflate
   * attaches by default, so the layout's views become children of parent, and bind(parent) then
   * searches those children.
   */
  @NonNull
  public static CarParkingStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_car_parking_station, parent);
    return bind(parent);
  }

  @NonNull
  public static CarParkingStationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is set before each lookup, so the throw below names the first id not found, in the order
    // labelStationName, liveDataComingSoon, liveDataComingSoonImg, liveDataComingSoonTextLabel,
    // occupancyView.
    missingId: {
      id = R.id.labelStationName;
      TextView labelStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelStationName == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoon;
      Group liveDataComingSoon = (Group) ViewBindings.findChildViewById(rootView, id);
      if (liveDataComingSoon == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoonImg;
      ImageView liveDataComingSoonImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveDataComingSoonImg == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoonTextLabel;
      TextView liveDataComingSoonTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDataComingSoonTextLabel == null) {
        break missingId;
      }

      id = R.id.occupancyView;
      OccupancyView occupancyView = (OccupancyView) ViewBindings.findChildViewById(rootView, id);
      if (occupancyView == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View is accepted as root once the five
      // lookups succeed.
      return new CarParkingStationBinding(rootView, labelStationName, liveDataComingSoon,
          liveDataComingSoonImg, liveDataComingSoonTextLabel, occupancyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
