/*
 * Binds fragment_galre_no, a FrameLayout root with a single required retryButton. inflate builds
 * the views and bind checks for the button. bind then returns the binding, or throws a
 * NullPointerException that names retryButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_galre_no layout.
 */
public final class FragmentGalreNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button retryButton;

  private FragmentGalreNoBinding(@NonNull FrameLayout rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalreNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, the layout root is returned here, not parent. That root is
    // what bind expects and what getRoot later returns.
    View root = inflater.inflate(R.layout.fragment_galre_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalreNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retryButton;
      // The lookup searches the root's descendants, not the root itself. A null result takes the
      // break to the error.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new FragmentGalreNoBinding((FrameLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
