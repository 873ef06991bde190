/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a ComposeView and a Toolbar,
 * and gives typed, non-null references to those views. Both inflate overloads funnel into bind.
 * bind looks up each required child by id and either builds the holder or throws, naming the first
 * id it could not find. The public container field and getRoot return the same root object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBraleRiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView braleRiaComposable;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar braleRiaToolbar;

  private FragmentBraleRiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView braleRiaComposable, @NonNull ConstraintLayout container,
      @NonNull Toolbar braleRiaToolbar) {
    this.rootView = rootView;
    this.braleRiaComposable = braleRiaComposable;
    this.container = container;
    this.braleRiaToolbar = braleRiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBraleRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBraleRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not the parent, which
    // is the view bind must search. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_train_information, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBraleRiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.braleRiaComposable;
      ComposeView braleRiaComposable = ViewBindings.findChildViewById(rootView, id);
      if (braleRiaComposable == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up by id. This throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.braleRiaToolbar;
      Toolbar braleRiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (braleRiaToolbar == null) {
        break missingId;
      }

      return new FragmentBraleRiaBinding((ConstraintLayout) rootView,
          braleRiaComposable, container, braleRiaToolbar);
    }
    // Only a break reaches this line, and id then holds the last id tried. For example, a missing
    // toolbar leaves id at R.id.braleRiaToolbar, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
