/*
 * Binds the service_header layout: a LinearLayout root plus eight child views, three of them
 * TextViews and the rest kept as plain View or LinearLayout. inflate builds the tree under an
 * optional parent and always hands it to bind. bind finds each child among the root's descendants
 * and passes them, in declaration order, to the private constructor. Because construction happens
 * only at the end of bind, every public field is non-null on any instance a caller receives.
 */
package app.ui.binding2;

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
 * View binding of the service_header layout.
 */
public final class ServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so callers get only the View API here; any subtype-specific call needs a
   * cast.
   */
  @NonNull
  public final View serviceInfoDestinationDefault;

  @NonNull
  public final View ticketBuyArrow;

  @NonNull
  public final TextView headerDestination;

  @NonNull
  public final View serviceInfoDestinationHidden;

  @NonNull
  public final TextView headerOrigin;

  @NonNull
  public final TextView hiddenDestinationText;

  @NonNull
  public final View hiddenDestinationArrow;

  @NonNull
  public final LinearLayout stationsLayout;

  /**
   * The parameter order must match the argument order used in bind. Several parameters share the
   * type View or TextView, so swapping two would still compile but wire the wrong views to the
   * fields.
   */
  private ServiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull View serviceInfoDestinationDefault, @NonNull View ticketBuyArrow, @NonNull TextView headerDestination, @NonNull View serviceInfoDestinationHidden, @NonNull TextView headerOrigin, @NonNull TextView hiddenDestinationText, @NonNull View hiddenDestinationArrow, @NonNull LinearLayout stationsLayout) {
    this.rootView = rootView;
    this.serviceInfoDestinationDefault = serviceInfoDestinationDefault;
    this.ticketBuyArrow = ticketBuyArrow;
    this.headerDestination = headerDestination;
    this.serviceInfoDestinationHidden = serviceInfoDestinationHidden;
    this.headerOrigin = headerOrigin;
    this.hiddenDestinationText = hiddenDestinationText;
    this.hiddenDestinationArrow = hiddenDestinationArrow;
    this.stationsLayout = stationsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups follow the same pattern: set id, search, break on null. Reordering them
    // changes only which id is named when more than one view is missing.
    missingId: {
      id = R.id.serviceInfoDestinationDefault;
      View serviceInfoDestinationDefault = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDestinationDefault == null) {
        break missingId;
      }

      id = R.id.ticketBuyArrow;
      View ticketBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ticketBuyArrow == null) {
        break missingId;
      }

      id = R.id.headerDestination;
      TextView headerDestination = ViewBindings.findChildViewById(rootView, id);
      if (headerDestination == null) {
        break missingId;
      }

      id = R.id.serviceInfoDestinationHidden;
      View serviceInfoDestinationHidden = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDestinationHidden == null) {
        break missingId;
      }

      id = R.id.headerOrigin;
      TextView headerOrigin = ViewBindings.findChildViewById(rootView, id);
      if (headerOrigin == null) {
        break missingId;
      }

      id = R.id.hiddenDestinationText;
      TextView hiddenDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDestinationText == null) {
        break missingId;
      }

      id = R.id.hiddenDestinationArrow;
      View hiddenDestinationArrow = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDestinationArrow == null) {
        break missingId;
      }

      id = R.id.stationsLayout;
      LinearLayout stationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationsLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ServiceHeaderBinding((LinearLayout) rootView, serviceInfoDestinationDefault, ticketBuyArrow, headerDestination, serviceInfoDestinationHidden, headerOrigin, hiddenDestinationText, hiddenDestinationArrow, stationsLayout);
    }
    // Only the break path gets here, so the method either returns a complete binding or throws; it
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
