/*
 * Binds elvi_ria_content, whose FrameLayout root holds the recyclerView list and the
 * elviRiaInfoContainer. bind uses nested ifs instead of a labelled block, with the same result.
 * The binding is built only when both children exist; otherwise a NullPointerException names the
 * missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the elvi_ria_content layout: the delivery options list and the info box under it.
 */
public final class ElviRiaContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout elviRiaInfoContainer;

  private ElviRiaContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout elviRiaInfoContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.elviRiaInfoContainer = elviRiaInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElviRiaContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.elvi_ria_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElviRiaContentBinding bind(@NonNull View rootView) {
    // id starts at recyclerView and moves to elviRiaInfoContainer only after the list is found.
    // The fall-through below therefore reports whichever lookup failed first.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.elviRiaInfoContainer;
      LinearLayout elviRiaInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (elviRiaInfoContainer != null) {
        // The FrameLayout cast ties bind to this layout's root type. Both children must sit below
        // that root, because the lookup searches the root's descendants and never matches the root
        // itself.
        return new ElviRiaContentBinding((FrameLayout) rootView, recyclerView, elviRiaInfoContainer);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
