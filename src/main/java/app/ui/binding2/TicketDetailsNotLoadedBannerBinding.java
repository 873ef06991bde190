/*
 * Binds the ticket_details_not_loaded_banner layout's LinearLayout root, its nfcIcon image and a
 * banner view typed only as View. bind looks up nfcIcon first and banner second, and on the first
 * miss throws a NullPointerException naming that id. inflate is a thin wrapper that builds the
 * tree and calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.firstgreatwestern.R;

/**
 * View binding of the ticket_details_not_loaded_banner layout.
 */
public final class TicketDetailsNotLoadedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nfcIcon;

  /**
   * Typed as View, so any view class under this id satisfies the lookup and callers get only the
   * View API.
   */
  @NonNull
  public final View banner;

  private TicketDetailsNotLoadedBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView nfcIcon, @NonNull View banner) {
    this.rootView = rootView;
    this.nfcIcon = nfcIcon;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsNotLoadedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_details_not_loaded_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsNotLoadedBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nfcIcon;
      ImageView nfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcIcon == null) {
        break missingId;
      }

      // The search covers rootView's descendants, so the banner may sit at any depth within the
      // layout; when it is absent, id still names R.id.banner for the message.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new TicketDetailsNotLoadedBannerBinding((LinearLayout) rootView, nfcIcon, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
