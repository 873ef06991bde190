/*
 * Binds the item_selection_messaging_banner layout, giving typed access to its MessagingBanner
 * child under a FrameLayout root. inflate builds the tree, attaches it only if asked, and calls
 * bind. bind resolves the banner id and creates the binding only when that child is found;
 * otherwise it throws with the id's resource name.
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

import com.selridex.designcomponents.text.MessagingBanner;

import com.firstgreatwestern.R;

/**
 * View binding of the item_selection_messaging_banner layout.
 */
public final class MessagingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessagingBanner banner;

  private MessagingBannerBinding(@NonNull FrameLayout rootView, @NonNull MessagingBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the branch below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selection_messaging_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      MessagingBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MessagingBannerBinding((FrameLayout) rootView, banner);
    }
    // Only reached by the break, with id still R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
