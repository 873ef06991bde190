/*
 * Gives typed access to the activity_seat_picker layout: a navigation host container, a toolbar
 * and a progress overlay that is itself wrapped in a FrameBinding. Both inflate overloads funnel
 * into bind, which finds each view by ID, builds the nested binding for the overlay, and passes
 * everything to the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

import app.ui.binding.FrameBinding;

/**
 * A view binding class for the activity_seat_picker layout file.
 * Provides direct references to all views which use an ID.
 */
public final class CalreNiaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout baseLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * A nested binding, not a plain view: bind wraps the view with ID progressOverlay through
   * FrameBinding.bind, so its contents are reached through this object.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  private CalreNiaActivityBinding(
    @NonNull ConstraintLayout baseLayout,
    @NonNull FragmentContainerView navHostFragment,
    @NonNull FrameBinding progressOverlay,
    @NonNull Toolbar toolbar
  ) {
    this.baseLayout = baseLayout;
    this.navHostFragment = navHostFragment;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root is created without layout parameters
   * from any container and is left detached.
   */
  public static CalreNiaActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes layout parameters during inflation; attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  public static CalreNiaActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seat_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalreNiaActivityBinding bind(@NonNull View rootView) {
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
    if (navHostFragment == null) {
      int id = R.id.navHostFragment;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    View progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
    if (progressOverlay == null) {
      int id = R.id.progressOverlay;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs only after the overlay view was found, so FrameBinding.bind is never handed null.
    FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      int id = R.id.toolbar;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CalreNiaActivityBinding(
      (ConstraintLayout) rootView, navHostFragment, binding_progressOverlay, toolbar
    );
  }
}
