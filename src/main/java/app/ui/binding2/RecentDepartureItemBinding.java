/*
 * Binds one row of a recent-departures list: a LinearLayout root with departure and arrival
 * station texts, a departure icon and a separator view. inflate builds a row from
 * item_recent_departure_board and hands it to bind. bind looks up the four children in order,
 * takes the root itself as container, and calls the private constructor. A missing child ends
 * construction with a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RecentDepartureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalStationText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView departureIcon;

  @NonNull
  public final TextView departureStationText;

  /**
   * Typed only as View, so any view class placed under R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  /**
   * arrivalStationText and departureStationText are both TextView. Swapping them in bind's return
   * would compile but put each station name in the other's view.
   */
  private RecentDepartureItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalStationText, @NonNull LinearLayout container,
      @NonNull ImageView departureIcon, @NonNull TextView departureStationText,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.arrivalStationText = arrivalStationText;
    this.container = container;
    this.departureIcon = departureIcon;
    this.departureStationText = departureStationText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached, so the row itself is returned and the parent only
   * supplies layout params. Passing true for attach needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static RecentDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_departure_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentDepartureItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.arrivalStationName;
      TextView arrivalStationText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationText == null) {
        break missingId;
      }

      // The cast runs after the arrivalStationName lookup; container and rootView are the same
      // object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.departureIconView;
      ImageView departureIcon = ViewBindings.findChildViewById(rootView, id);
      if (departureIcon == null) {
        break missingId;
      }

      id = R.id.departureStationName;
      TextView departureStationText = ViewBindings.findChildViewById(rootView, id);
      if (departureStationText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new RecentDepartureItemBinding((LinearLayout) rootView, arrivalStationText, container,
          departureIcon, departureStationText, separatorView);
    }
    // For example, if only the separator is missing, the three earlier lookups succeed and id
    // holds R.id.separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
