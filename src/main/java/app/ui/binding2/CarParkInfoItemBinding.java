/*
 * Binds the label, value and separator of a car_park_info_item layout that is inflated straight
 * into a required parent. inflate attaches immediately and then binds the parent itself, so the
 * binding's root is the caller's parent. That is why rootView is typed as a plain View.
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
 * View binding of the car_park_info_item layout.
 */
public final class CarParkInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final View separator;

  private CarParkInfoItemBinding(@NonNull View rootView, @NonNull TextView label, @NonNull TextView value, @NonNull View separator) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkInfoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails fast with a named exception
    // before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once.
    inflater.inflate(R.layout.car_park_info_item, parent);
    // Binding the parent means lookups search all of its children. If the parent already holds
    // another copy of this layout, the first match in child order is returned.
    return bind(parent);
  }

  @NonNull
  public static CarParkInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new CarParkInfoItemBinding(rootView, label, value, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
