/*
 * Binds an already-inflated view tree whose FrameLayout root holds one image button, exposing both
 * through final fields; bind throws if the button is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class GoogleSaveToPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView googleSaveToPayButton;

  /**
   * Same object as the root that getRoot returns, taken by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout container;

  private GoogleSaveToPayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView googleSaveToPayButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.googleSaveToPayButton = googleSaveToPayButton;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSaveToPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.googleSaveToPayButton;
      ImageView googleSaveToPayButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSaveToPayButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, not the missing-view
      // error.
      FrameLayout container = (FrameLayout) rootView;

      return new GoogleSaveToPayBinding((FrameLayout) rootView, googleSaveToPayButton, container);
    }
    // Reached only when the button lookup failed, so the message always names
    // googleSaveToPayButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
