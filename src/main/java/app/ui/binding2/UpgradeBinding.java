/*
 * Binds the activity_upgrade layout: a ConstraintLayout root with a toolbar, a
 * FragmentContainerView held as navHostFragment, and a progress overlay wrapped in its own
 * FrameBinding. The no-parent inflate overload suits an activity content view. bind checks the
 * three children in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.binding.FrameBinding;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * A nested binding whose root is the child with id progressOverlay; callers reach the overlay's
   * own views through it.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  private UpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameBinding progressOverlay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Looked up as a plain View because FrameBinding.bind, called next, does its own typing and
      // child checks, and it may throw for the overlay's contents before toolbar is checked.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when navHostFragment, the overlay and toolbar all exist; the root must be a
      // ConstraintLayout for the cast.
      return new UpgradeBinding((ConstraintLayout) rootView, navHostFragment, binding_progressOverlay,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
