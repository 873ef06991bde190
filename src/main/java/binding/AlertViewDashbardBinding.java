/*
 * Binds a layout whose LinearLayout root holds an icon and a message text. inflate builds the
 * views, and bind finds each child by id once. The binding then keeps them as fields, so callers
 * need no findViewById.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the alert_view_dashbard layout.
 */
public final class AlertViewDashbardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertMessage;

  private AlertViewDashbardBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertIcon, @NonNull TextView alertMessage) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewDashbardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply. The
    // view is added by hand only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.alert_view_dashbard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewDashbardBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first missing view in the
    // error.
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new AlertViewDashbardBinding((LinearLayout) rootView, alertIcon, alertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
