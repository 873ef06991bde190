/*
 * Wraps the no_internet_connection layout's FrameLayout root without looking up any children.
 * inflate inflates it, attaches it only if asked, and hands it to bind, which null-checks and
 * casts the root.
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
 * View binding of the no_internet_connection layout; its callers look up no views inside it, only the root.
 */
public final class NoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NoInternetConnectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new NoInternetConnectionBinding((FrameLayout) rootView);
  }
}
