/*
 * Holds the four child views of the view_quantity_stepper layout: two ImageButtons, a count
 * TextView and a divider inside a ConstraintLayout root. inflate builds the layout and hands its
 * root to bind. bind finds each child by id and stops with a NullPointerException at the first one
 * that is absent. The binding then keeps direct references, so callers need no repeated lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class QuantityStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final View viewDivider;

  private QuantityStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMinus, @NonNull ImageButton buttonPlus,
      @NonNull TextView viewCountText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.viewCountText = viewCountText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; when attachToParent is true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.view_quantity_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityStepperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if button_plus is absent, the block breaks while id still equals
    // R.id.button_plus, so the message ends with a resource name of the form
    // package:id/button_plus and the later views are never searched.
    missingId: {
      id = R.id.button_minus;
      ImageButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.button_plus;
      ImageButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.view_count_text;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is only
      // reached after all four children were found.
      return new QuantityStepperBinding((ConstraintLayout) rootView, buttonMinus, buttonPlus,
          viewCountText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
