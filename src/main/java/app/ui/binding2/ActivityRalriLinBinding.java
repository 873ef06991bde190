/*
 * Binds an activity_ralri_lin tree whose root is a ConstraintLayout. The toolbar is held directly,
 * and progressOverlay through a FrameBinding built over the view with that ID. The one-argument
 * inflate passes no parent, so the root gets no layout parameters from one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

import app.ui.binding.FrameBinding;

/**
 * View binding of the activity_ralri_lin layout.
 */
public final class ActivityRalriLinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRalriLinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameBinding progressOverlay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalriLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalriLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ralri_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalriLinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressOverlay;
      // The found view is handed to FrameBinding.bind right away, so the nested binding is built
      // before the toolbar is looked up. Anything that call throws surfaces ahead of a
      // missing-toolbar error.
      View _viewprogressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (_viewprogressOverlay == null) {
        break missingId;
      }
      FrameBinding progressOverlay = FrameBinding.bind(_viewprogressOverlay);
      id = R.id.toolbar;
      // A view with this ID that is not a Toolbar throws ClassCastException at this cast instead
      // of reaching the null check.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityRalriLinBinding((ConstraintLayout) rootView, progressOverlay, toolbar);
    }
    // id here is the progressOverlay or toolbar ID, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
