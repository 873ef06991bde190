/*
 * Binds a LinearLayout root to its single required child evoucherButton. bind looks the child up
 * by id and casts the root only after the lookup succeeds, so a missing child is reported before a
 * wrong root type would be.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButtonSurface;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvoucherButtonBinding implements ViewBinding {
  @NonNull
  public final PrimaryButtonSurface evoucherButton;

  @NonNull
  private final LinearLayout root;

  private EvoucherButtonBinding(@NonNull LinearLayout root,
      @NonNull PrimaryButtonSurface evoucherButton) {
    this.root = root;
    this.evoucherButton = evoucherButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EvoucherButtonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.evoucherButton;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // leads to the named exception rather than a null field.
      PrimaryButtonSurface evoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (evoucherButton == null) {
        break missingId;
      }

      return new EvoucherButtonBinding((LinearLayout) rootView, evoucherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
