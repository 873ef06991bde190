/*
 * Binds a FrameLayout whose one required child is a TrainRealTimeViewFlipper found under
 * departuresView. inflate builds the tree from view_train_real_time_information_departures and
 * passes it to bind. bind checks that child and builds the binding. If the child is missing,
 * construction stops with a NullPointerException naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.rail.ui.TrainRealTimeViewFlipper;

public final class TrainRensaRenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrainRealTimeViewFlipper departuresFlipper;

  private TrainRensaRenBinding(@NonNull FrameLayout rootView,
      @NonNull TrainRealTimeViewFlipper departuresFlipper) {
    this.rootView = rootView;
    this.departuresFlipper = departuresFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached, so the new root is returned and the parent only
   * supplies layout params. Passing true for attach needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static TrainRensaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_train_real_time_information_departures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainRensaRenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.departuresView;
      TrainRealTimeViewFlipper departuresFlipper = ViewBindings.findChildViewById(rootView, id);
      if (departuresFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TrainRensaRenBinding((FrameLayout) rootView, departuresFlipper);
    }
    // Reached only when departuresView is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
