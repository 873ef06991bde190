/*
 * Wraps just the FrameLayout root of an activity_reserve_seats tree. No child IDs are looked up,
 * so bind can fail only on a null root or a root of another type. inflate without a parent
 * delegates to the three-argument form.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the activity_reserve_seats layout.
 */
public final class ActivityReserveSeatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityReserveSeatsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reserve_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveSeatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here; a null root is stopped by
    // the check above.
    return new ActivityReserveSeatsBinding((FrameLayout) rootView);
  }
}
