/*
 * Binds an existing FrameLayout to the AppCompatImageButton inside it that carries the button's
 * ID. There is no inflate method here, so the caller must supply a view that already has this
 * structure.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class PaypalButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton paypalButton;

  private PaypalButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton paypalButton) {
    this.rootView = rootView;
    this.paypalButton = paypalButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paypalButton;
      AppCompatImageButton paypalButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalButton == null) {
        break missingId;
      }

      // Reached only after the button has been found. The FrameLayout cast follows, so a root of
      // another type throws ClassCastException here rather than the missing-ID exception below.
      return new PaypalButtonBinding((FrameLayout) rootView, paypalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
