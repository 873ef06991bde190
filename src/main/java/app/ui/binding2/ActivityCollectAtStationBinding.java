/*
 * Binds the toolbar, the action text view and the close button of an activity_collect_at_station
 * tree. inflate builds the tree and calls bind. bind resolves the three views in that order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the activity_collect_at_station layout.
 */
public final class ActivityCollectAtStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final Button closeButton;

  private ActivityCollectAtStationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView actionButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectAtStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout's root. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_collect_at_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectAtStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // actionButton is typed as a TextView, so any TextView subclass with this ID, a Button
      // included, satisfies the lookup.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; getRoot returns
      // that same instance.
      return new ActivityCollectAtStationBinding((LinearLayout) rootView, toolbar, actionButton, closeButton);
    }
    // This point is reached only through a break, so id holds the ID of the first view that was
    // null. A missing closeButton, for example, yields a message ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
