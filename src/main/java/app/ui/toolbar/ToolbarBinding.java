/*
 * Binds the toolbar layout, whose root is a Toolbar, to its one required child view. inflate
 * builds the layout detached, attaches it only when asked and hands it to bind. bind finds
 * secondaryView by id and throws a NullPointerException naming the id if it is absent.
 */
package app.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the toolbar layout.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final View secondaryView;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull View secondaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // View.findViewById matches the root as well as any of its descendants, so this view may sit
    // at any depth under the toolbar.
    View secondaryView = rootView.findViewById(R.id.secondaryView);
    if (secondaryView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondaryView)));
    }
    // The cast requires the layout's root to be the appcompat Toolbar.
    return new ToolbarBinding((Toolbar) rootView, secondaryView);
  }
}
