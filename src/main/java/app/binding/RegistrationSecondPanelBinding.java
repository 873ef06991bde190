/*
 * Binds the registration_second_panel layout, a LinearLayout root with no child kept as a field,
 * so the binding only returns the root. inflate applies parent's layout params, attaches the root
 * by hand when asked, and passes it to bind, which checks for null and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the registration_second_panel layout.
 */
public final class RegistrationSecondPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RegistrationSecondPanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSecondPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_second_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSecondPanelBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but Java callers can still pass null, so the null is
    // caught here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new RegistrationSecondPanelBinding((LinearLayout) rootView);
  }
}
