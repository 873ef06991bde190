/*
 * Binds a ConstraintLayout whose one required child is a ReadSmartcardView. inflate builds the
 * tree from fragment_read_itso_smartcard and passes it to bind. bind looks up that child by id and
 * builds the binding. If the child is missing, construction stops with a NullPointerException
 * naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.app.itso.view.ReadSmartcardView;

public final class ReadSmartcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReadSmartcardView smartcardView;

  private ReadSmartcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReadSmartcardView smartcardView) {
    this.rootView = rootView;
    this.smartcardView = smartcardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attach false, so the new root is returned and the parent
   * only supplies layout params. addView attaches it when asked, and passing true needs a non-null
   * parent.
   */
  @NonNull
  public static ReadSmartcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_itso_smartcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadSmartcardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.smartcardView;
      ReadSmartcardView smartcardView = ViewBindings.findChildViewById(rootView, id);
      if (smartcardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ReadSmartcardBinding((ConstraintLayout) rootView, smartcardView);
    }
    // Reached only when smartcardView is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
