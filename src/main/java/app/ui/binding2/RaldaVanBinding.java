/*
 * Binds a screen with a toolbar, two Spinners, a ViewFlipper, an error panel with its text, and an
 * included continue section, all under a LinearLayout root. The continue section is held as its
 * own ButtonBinding. Both inflate overloads build the tree from activity_itso_delivery and funnel
 * into bind. bind resolves the children in a fixed order, takes the root itself as container, and
 * calls the private constructor. A missing child stops construction with a NullPointerException
 * naming its id.
 */
package app.ui.binding2;

import app.ui.binding.ButtonBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RaldaVanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * This holds a nested binding rather than a view, so callers reach that section's views through
   * it.
   */
  @NonNull
  public final ButtonBinding continueSection;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final Spinner smartcardSpinner;

  @NonNull
  public final Spinner stationSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The parameters are not in field order. smartcardSpinner and stationSpinner share the Spinner
   * type, so they must stay in matching positions between this list and bind's return; a swap
   * would compile but bind the wrong spinner.
   */
  private RaldaVanBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull ButtonBinding continueSection,
      @NonNull Toolbar toolbar, @NonNull LinearLayout container, @NonNull Spinner smartcardSpinner,
      @NonNull Spinner stationSpinner, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.container = container;
    this.continueSection = continueSection;
    this.errorText = errorText;
    this.errorView = errorView;
    this.smartcardSpinner = smartcardSpinner;
    this.stationSpinner = stationSpinner;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static RaldaVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the returned view is the new root. It is attached
   * by addView only when asked, and passing true needs a non-null parent.
   */
  @NonNull
  public static RaldaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_itso_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldaVanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Only presence is checked here. The found view is then handed to ButtonBinding.bind to
      // build the nested binding, and it must be non-null before that call.
      id = R.id.itso_delivery_continue;
      View continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }
      ButtonBinding continueSection = ButtonBinding.bind(continueView);

      id = R.id.itso_delivery_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; container and
      // rootView are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.select_smartcard_spinner;
      Spinner smartcardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (smartcardSpinner == null) {
        break missingId;
      }

      id = R.id.select_station_spinner;
      Spinner stationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stationSpinner == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new RaldaVanBinding((LinearLayout) rootView, errorText, errorView, continueSection,
          toolbar, container, smartcardSpinner, stationSpinner, viewFlipper);
    }
    // For example, if errorView exists but itso_delivery_continue does not, id holds
    // R.id.itso_delivery_continue, and the toolbar and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
