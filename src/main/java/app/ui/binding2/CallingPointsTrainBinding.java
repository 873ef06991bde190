/*
 * Binds the single external_circle image of view_calling_points_train, whose content is inflated
 * straight into a caller-supplied parent, so that parent becomes the binding's root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallingPointsTrainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView externalCircle;

  private CallingPointsTrainBinding(@NonNull View rootView, @NonNull ImageView externalCircle) {
    this.rootView = rootView;
    this.externalCircle = externalCircle;
  }

  @NonNull
  public static CallingPointsTrainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is required here: it receives the inflated views and
    // is the view passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored; bind then searches parent for the circle.
    inflater.inflate(R.layout.view_calling_points_train, parent);
    return bind(parent);
  }

  @NonNull
  public static CallingPointsTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.external_circle;
      ImageView externalCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (externalCircle == null) {
        break missingId;
      }

      return new CallingPointsTrainBinding(rootView, externalCircle);
    }
    // Only the external_circle lookup can fail, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
