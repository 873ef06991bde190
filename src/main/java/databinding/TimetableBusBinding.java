/*
 * Binds the timetable_bus layout: a LinearLayout root, an inner LinearLayout with id container,
 * and three TextViews for line, direction and departure time. inflate builds the tree unattached,
 * adds it to parent when asked, and calls bind. bind finds the four children in the order
 * container, line, direction, departureTime and throws a NullPointerException naming the first one
 * that is absent.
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
 * View binding of the timetable_bus layout.
 */
public final class TimetableBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView, found by the container id below it; getRoot never returns this
   * one.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView departureTime;

  private TimetableBusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView line, @NonNull TextView direction, @NonNull TextView departureTime) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.direction = direction;
    this.departureTime = departureTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.timetable_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableBusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      return new TimetableBusBinding((LinearLayout) rootView, container, line, direction, departureTime);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
