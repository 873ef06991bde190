/*
 * Binds an already-inflated view tree whose ConstraintLayout root holds a single MessagingBanner,
 * exposed through a final field; bind either returns the binding or throws.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.MessagingBanner;

public final class MessagingBannerBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagingBanner messagingBanner;

  private MessagingBannerBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MessagingBanner messagingBanner) {
    this.rootView = rootView;
    this.messagingBanner = messagingBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messagingBanner;
      // If a view with this id exists but is not a MessagingBanner, the cast implied by the
      // generic lookup throws ClassCastException instead of the missing-view error.
      MessagingBanner messagingBanner = ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }

      return new MessagingBannerBinding3((ConstraintLayout) rootView, messagingBanner);
    }
    // The banner is the only lookup, so the message always names messagingBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
