/*
 * Binds the view_car_parking_information layout, whose three text views are inflated straight into
 * a parent the caller gives. Unlike bindings that own their root, inflate here attaches the layout
 * to the parent and binds the parent itself, so getRoot returns that parent and lookups search all
 * of its descendants.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * A view binding class for the view_car_parking_information layout file.
 * Provides direct references to all views which use an ID.
 */
public final class CarParkingInformationBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent container, not a view created from
   * this layout.
   */
  @NonNull
  private final View baseView;

  @NonNull
  public final TextView bodyFurtherInformation;

  @NonNull
  public final TextView labelFindMore;

  @NonNull
  public final TextView labelFurtherInformation;

  private CarParkingInformationBinding(
    @NonNull View baseView,
    @NonNull TextView bodyFurtherInformation,
    @NonNull TextView labelFindMore,
    @NonNull TextView labelFurtherInformation
  ) {
    this.baseView = baseView;
    this.bodyFurtherInformation = bodyFurtherInformation;
    this.labelFindMore = labelFindMore;
    this.labelFurtherInformation = labelFurtherInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return baseView;
  }

  /**
   * parent is required and checked first, because the layout is inflated directly into it; there
   * is no option to leave the inflated views detached.
   */
  public static CarParkingInformationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_car_parking_information, parent);
    // Binds the parent rather than the inflate result, so lookups run over the whole parent and
    // other children of it carrying the same IDs could be found instead.
    return bind(parent);
  }

  /**
   * Accepts any View as root, with no cast, and throws NullPointerException naming the first of
   * the three text IDs it cannot find.
   */
  @NonNull
  public static CarParkingInformationBinding bind(@NonNull View rootView) {
    TextView bodyFurtherInformation = ViewBindings.findChildViewById(rootView, R.id.bodyFurtherInformation);
    if (bodyFurtherInformation == null) {
      int id = R.id.bodyFurtherInformation;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TextView labelFindMore = ViewBindings.findChildViewById(rootView, R.id.labelFindMore);
    if (labelFindMore == null) {
      int id = R.id.labelFindMore;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TextView labelFurtherInformation = ViewBindings.findChildViewById(rootView, R.id.labelFurtherInformation);
    if (labelFurtherInformation == null) {
      int id = R.id.labelFurtherInformation;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CarParkingInformationBinding(
      rootView, bodyFurtherInformation, labelFindMore, labelFurtherInformation
    );
  }
}
