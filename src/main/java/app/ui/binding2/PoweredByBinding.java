/*
 * Wraps the powered_by layout's LinearLayout root with no child lookups. inflate inflates it,
 * attaches it only if asked, and hands the view to bind, which null-checks and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the powered_by layout.
 */
public final class PoweredByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PoweredByBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // An attachToParent of true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.powered_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByBinding bind(@NonNull View rootView) {
    // Gives a null root an immediate NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PoweredByBinding((LinearLayout) rootView);
  }
}
