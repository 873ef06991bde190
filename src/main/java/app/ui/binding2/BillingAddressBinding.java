/*
 * Binds a ConstraintLayout row that holds a text label and an arrow icon, giving callers direct
 * references to both. bind looks up the two children by id and passes them, with the root, to the
 * private constructor. A missing child stops construction with a NullPointerException naming its
 * id.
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

public final class BillingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBillingAddressText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * The parameters take the text first and the icon second, while bind looks up the icon first, so
   * the return statement reorders them.
   */
  private BillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBillingAddressText, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.addBillingAddressText = addBillingAddressText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvAddBillingAddress;
      TextView addBillingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addBillingAddressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after both lookups succeed.
      return new BillingAddressBinding((ConstraintLayout) rootView, addBillingAddressText,
          arrowIcon);
    }
    // id still holds the failed lookup. For example, it is R.id.tvAddBillingAddress when only the
    // arrow was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
