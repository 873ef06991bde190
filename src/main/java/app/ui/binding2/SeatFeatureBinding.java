/*
 * Binds a seat feature layout whose root is a ConstraintLayout holding an icon and a name label.
 * Only bind is provided; it takes a root the caller already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * A view binding class for a seat feature layout.
 * Provides direct references to all views which use an ID.
 */
public final class SeatFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout baseLayout;

  /**
   * Same object as the private root: bind assigns the cast rootView to both, giving public access
   * to it under this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView seatFeatureIcon;

  @NonNull
  public final TextView seatFeatureName;

  private SeatFeatureBinding(
    @NonNull ConstraintLayout baseLayout,
    @NonNull ConstraintLayout rootLayout,
    @NonNull ImageView seatFeatureIcon,
    @NonNull TextView seatFeatureName
  ) {
    this.baseLayout = baseLayout;
    this.rootLayout = rootLayout;
    this.seatFeatureIcon = seatFeatureIcon;
    this.seatFeatureName = seatFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseLayout;
  }

  @NonNull
  public static SeatFeatureBinding bind(@NonNull View rootView) {
    // The cast comes first here, so a root of the wrong type throws ClassCastException before any
    // child lookup, unlike the other bindings in this package that cast last.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Each child is required; the first absent one raises NullPointerException naming its resource
    // ID.
    ImageView seatFeatureIcon = ViewBindings.findChildViewById(rootView, R.id.seatFeatureIcon);
    if (seatFeatureIcon == null) {
      int id = R.id.seatFeatureIcon;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TextView seatFeatureName = ViewBindings.findChildViewById(rootView, R.id.seatFeatureName);
    if (seatFeatureName == null) {
      int id = R.id.seatFeatureName;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new SeatFeatureBinding(
      (ConstraintLayout) rootView, rootLayout, seatFeatureIcon, seatFeatureName
    );
  }
}
