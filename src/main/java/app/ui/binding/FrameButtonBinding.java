/*
 * Wraps a FrameLayout layout holding one MaterialButton. inflate creates the tree and delegates to
 * bind, which finds the button by R.id.primaryButton and throws naming that ID if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class FrameButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton button;

  private FrameButtonBinding(@NonNull FrameLayout root, @NonNull MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.frameButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below can report only R.id.primaryButton.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // wrong root type.
      return new FrameButtonBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
