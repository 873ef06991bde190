/*
 * Binds the container layout, which holds a header include and a content frame under a
 * ConstraintLayout root. The header include is found as a plain View and wrapped in its own
 * ToolbarItemBinding, so callers reach the header's children through headerInclude rather than
 * through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarItemBinding headerInclude;

  private ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarItemBinding headerInclude, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the container's own root, which bind needs to cast; adding to
    // parent happens afterwards and only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested bind runs before the content frame is looked up, so whatever it does with a
      // header lacking its own children happens ahead of the check below.
      ToolbarItemBinding binding_headerInclude = ToolbarItemBinding.bind(headerInclude);

      id = R.id.containerContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ContainerBinding((ConstraintLayout) rootView, binding_headerInclude, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
