/*
 * Binds a LinearLayout root with a header text, an info icon, a price text, a body text and a
 * ComposeView for price content, so the view layout can host Compose in one region. bind looks up
 * all five before building, or throws naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.firstgreatwestern.R;

/**
 * View binding of the sub_header_surface layout.
 */
public final class SubHeaderSurfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView body;

  @NonNull
  public final ComposeView priceContent;

  private SubHeaderSurfaceBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull ImageView infoIcon, @NonNull TextView price, @NonNull TextView body, @NonNull ComposeView priceContent) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.infoIcon = infoIcon;
    this.price = price;
    this.body = body;
    this.priceContent = priceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeaderSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attaching happens only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_header_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHeaderSurfaceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The ComposeView is found like any other view; this class never sets its content.
      id = R.id.priceContent;
      ComposeView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to LinearLayout and throws if it is another
      // type.
      return new SubHeaderSurfaceBinding((LinearLayout) rootView, headerText, infoIcon, price, body, priceContent);
    }
    // For example, with price missing, headerText and infoIcon pass, id is R.id.price, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
