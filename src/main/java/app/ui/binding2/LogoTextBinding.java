/*
 * Binds a LinearLayout that holds a logo ImageView and a TextView, and exposes the root a second
 * time as container. bind looks up the icon, casts the root, then looks up the text. It passes all
 * three to the private constructor, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class LogoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView logoText;

  /**
   * container comes after logoIcon here, unlike the field order, so the call in bind must follow
   * this parameter sequence.
   */
  private LogoTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIcon,
      @NonNull LinearLayout container, @NonNull TextView logoText) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.container = container;
    this.logoText = logoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ic_logo;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      // container and rootView end up as the same object. The cast runs after the icon lookup, so
      // a missing icon is reported before a wrong root type is detected.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textView;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      return new LogoTextBinding((LinearLayout) rootView, logoIcon, container, logoText);
    }
    // id is R.id.ic_logo or R.id.textView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
