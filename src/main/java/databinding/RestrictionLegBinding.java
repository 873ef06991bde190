/*
 * Holds the root LinearLayout of the restriction_leg layout and its six TextViews, so callers
 * reach them as fields instead of searching by id. inflate builds the view tree, adds it to the
 * parent when asked, and hands it to bind. bind looks up each child in a fixed order and builds
 * the binding only when all six are found. The first absent id stops the lookup and is named in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the restriction_leg layout.
 */
public final class RestrictionLegBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView seating;

  private RestrictionLegBinding(@NonNull LinearLayout rootView, @NonNull TextView origin, @NonNull TextView destination, @NonNull TextView departure, @NonNull TextView arrival, @NonNull TextView operator, @NonNull TextView seating) {
    this.rootView = rootView;
    this.origin = origin;
    this.destination = destination;
    this.departure = departure;
    this.arrival = arrival;
    this.operator = operator;
    this.seating = seating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestrictionLegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets parent supply the root's layout params, but it returns the layout
    // root itself; passing true would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.restriction_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestrictionLegBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.origin;
      TextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.arrival;
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.seating;
      TextView seating = ViewBindings.findChildViewById(rootView, id);
      if (seating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RestrictionLegBinding((LinearLayout) rootView, origin, destination, departure, arrival, operator, seating);
    }
    // Example: with no seating view, id is R.id.seating here, and the message ends with its full
    // resource name in the form package:id/seating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
