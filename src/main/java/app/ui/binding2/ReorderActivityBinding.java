/*
 * Binds the reorder screen layout, a RelativeLayout root with a toolbar and a list. The
 * one-argument inflate delegates with no parent and no attaching; the three-argument form
 * inflates, optionally adds to parent, and calls bind, which finds orderToolbar and reorderList
 * and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReorderActivityBinding implements ViewBinding {
  @NonNull
  public final Toolbar orderToolbar;

  @NonNull
  public final RecyclerView reorderList;

  @NonNull
  private final RelativeLayout root;

  private ReorderActivityBinding(@NonNull RelativeLayout root, @NonNull Toolbar orderToolbar,
      @NonNull RecyclerView reorderList) {
    this.root = root;
    this.orderToolbar = orderToolbar;
    this.reorderList = reorderList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReorderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and attachToParent
    // false keeps the addView call from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reorder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is marked Nullable, so callers passing
      // true must supply a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.orderToolbar;
      Toolbar orderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderToolbar == null) {
        break missingId;
      }

      id = R.id.reorderList;
      RecyclerView reorderList = ViewBindings.findChildViewById(rootView, id);
      if (reorderList == null) {
        break missingId;
      }

      return new ReorderActivityBinding((RelativeLayout) rootView, orderToolbar, reorderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
