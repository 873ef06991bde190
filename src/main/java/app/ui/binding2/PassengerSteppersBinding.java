/*
 * Gives typed access to the view_passenger_steppers layout: two ConstraintLayout containers and
 * two QuantityStepper views, labelled adult and child. inflate creates the layout and hands its
 * root to bind, which finds the four views by ID, fails on the first one absent, and builds the
 * binding around a LinearLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.app.ui.stepper.QuantityStepper;

/**
 * A view binding class for the view_passenger_steppers layout file.
 * Provides direct references to all views which use an ID.
 */
public final class PassengerSteppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout baseLayout;

  @NonNull
  public final ConstraintLayout adultContainer;

  /**
   * Bound from R.id.quantity_adult, and the child stepper below from R.id.quantity_child, so field
   * names and IDs do not match.
   */
  @NonNull
  public final QuantityStepper adultQuantityStepper;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final QuantityStepper childQuantityStepper;

  /**
   * Parameter order differs from field order: both containers come before both steppers, and bind
   * passes arguments in this order, so swapping two arguments of the same type would compile and
   * silently mix them up.
   */
  private PassengerSteppersBinding(
    @NonNull LinearLayout baseLayout,
    @NonNull ConstraintLayout adultContainer,
    @NonNull ConstraintLayout childContainer,
    @NonNull QuantityStepper adultQuantityStepper,
    @NonNull QuantityStepper childQuantityStepper
  ) {
    this.baseLayout = baseLayout;
    this.adultContainer = adultContainer;
    this.childContainer = childContainer;
    this.adultQuantityStepper = adultQuantityStepper;
    this.childQuantityStepper = childQuantityStepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return baseLayout;
  }

  /**
   * parent gives layout parameters during inflation only; with attachToParent true it must be
   * non-null for addView.
   */
  public static PassengerSteppersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_passenger_steppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the containers, then the steppers; the first missing ID aborts with
   * NullPointerException carrying its resource name, and a root that is not a LinearLayout fails
   * at the final cast.
   */
  @NonNull
  public static PassengerSteppersBinding bind(@NonNull View rootView) {
    ConstraintLayout adultContainer = ViewBindings.findChildViewById(rootView, R.id.adultContainer);
    if (adultContainer == null) {
      int id = R.id.adultContainer;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, R.id.childContainer);
    if (childContainer == null) {
      int id = R.id.childContainer;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    QuantityStepper adultQuantityStepper = ViewBindings.findChildViewById(rootView, R.id.quantity_adult);
    if (adultQuantityStepper == null) {
      int id = R.id.quantity_adult;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    QuantityStepper childQuantityStepper = ViewBindings.findChildViewById(rootView, R.id.quantity_child);
    if (childQuantityStepper == null) {
      int id = R.id.quantity_child;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new PassengerSteppersBinding(
      (LinearLayout) rootView, adultContainer, childContainer, adultQuantityStepper,
      childQuantityStepper
    );
  }
}
