/*
 * Binds the fragment_ticket_delivery_update layout, whose root is a SwipeRefreshLayout holding an
 * error area, a ViewFlipper and an included delivery content layout. inflate produces a detached
 * root, attaches it only when asked, and passes it to bind. bind resolves each child by ID and
 * either returns the binding or throws naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElviRiaUpdateBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh refer to the same SwipeRefreshLayout, since bind casts the one root
   * for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Error message
   */
  @NonNull
  public final TextView errorText;

  /**
   * Error View
   */
  @NonNull
  public final RelativeLayout errorView;

  /**
   * Ticket Delivery Swipe View
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ElviRiaContentBinding deliveryContent;

  /**
   * View Flipper
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private ElviRiaUpdateBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorText, @NonNull RelativeLayout errorView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewFlipper viewFlipper,
      @NonNull ElviRiaContentBinding deliveryContent) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.swipeRefresh = swipeRefresh;
    this.viewFlipper = viewFlipper;
    this.deliveryContent = deliveryContent;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElviRiaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the SwipeRefreshLayout root bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_ticket_delivery_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElviRiaUpdateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a failed lookup can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup for the swipe view: it is the root itself, so this step can never take the
      // missing-ID path, but the cast throws ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_ticket_delivery_content;
      // The content include is found as a plain View and then wrapped by
      // ElviRiaContentBinding.bind, so deliveryContent holds a nested binding.
      View deliveryContentBinding = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentBinding == null) {
        break missingId;
      }
      ElviRiaContentBinding binding_deliveryContent = ElviRiaContentBinding.bind(deliveryContentBinding);

      return new ElviRiaUpdateBinding((SwipeRefreshLayout) rootView, errorText, errorView,
          swipeRefresh, viewFlipper, binding_deliveryContent);
    }
    // Example: with errorText present but errorView absent, id still holds R.id.errorView and the
    // thrown message ends with id/errorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
