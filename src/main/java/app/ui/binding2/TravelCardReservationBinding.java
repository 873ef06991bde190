/*
 * Binds a layout whose root is a LinearLayout to an error text, an error view, a Toolbar, a
 * ViewFlipper and a nested TravelCardContentBinding, and also exposes the root itself as
 * container. inflate creates the layout without attaching it, adds it to parent on request, then
 * calls bind. bind checks five children by ID in a fixed order and throws with the first missing
 * ID's resource name; container needs no lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelCardReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * The same object as rootView, not a separate child; getRoot and container return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The appcompat Toolbar, found at R.id.travelCardReservationToolbar rather than at an ID named
   * toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TravelCardContentBinding travelCardContent;

  private TravelCardReservationBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull LinearLayout container, @NonNull Toolbar toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull TravelCardContentBinding travelCardContent) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.container = container;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.travelCardContent = travelCardContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCardReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelCardReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_travelcard_reservation_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCardReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by lookup, since it is the root. This cast runs
      // mid-block, so a root that is not a LinearLayout throws a ClassCastException before the
      // toolbar is searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.travelCardReservationToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The included content is wrapped by TravelCardContentBinding.bind only after it is found;
      // exceptions from that call are not caught here.
      id = R.id.view_travelcard_content;
      View viewTravelcardContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelcardContent == null) {
        break missingId;
      }
      TravelCardContentBinding binding__viewTravelcardContent = TravelCardContentBinding.bind(viewTravelcardContent);

      return new TravelCardReservationBinding((LinearLayout) rootView, errorText, errorView,
          container, toolbar, viewFlipper, binding__viewTravelcardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
