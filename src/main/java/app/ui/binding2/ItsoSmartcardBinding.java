/*
 * Binds the itso_smartcard layout to a logo ImageView and a smartcardText TextView under a
 * LinearLayout root. inflate builds the tree and forwards it to bind. bind resolves logo first and
 * smartcardText second, returns an instance only if both are found, and otherwise throws with the
 * first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the itso_smartcard layout.
 */
public final class ItsoSmartcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView smartcardText;

  private ItsoSmartcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView smartcardText) {
    this.rootView = rootView;
    this.logo = logo;
    this.smartcardText = smartcardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItsoSmartcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached; it joins the parent only through the addView branch, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.itso_smartcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItsoSmartcardBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so the throw after the block reports the one that failed.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.smartcardText;
      TextView smartcardText = ViewBindings.findChildViewById(rootView, id);
      if (smartcardText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItsoSmartcardBinding((LinearLayout) rootView, logo, smartcardText);
    }
    // Only a break reaches this line; the int id becomes a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
