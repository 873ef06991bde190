/*
 * Wraps the LinearLayout root of the ticket_details_info layout, which has no child views to look
 * up, so bind only checks for null and casts. The one-argument inflate delegates with no parent
 * and no attach, which gives a detached tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the ticket_details_info layout.
 */
public final class TicketDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TicketDetailsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsInfoBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TicketDetailsInfoBinding((LinearLayout) rootView);
  }
}
