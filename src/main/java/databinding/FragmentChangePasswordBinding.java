/*
 * Binds fragment_change_password, giving typed access to a ProgressLayout and a save Button under
 * a LinearLayout root. Only the three-argument inflate exists here, so callers always state
 * whether to attach and to which parent. inflate defers to bind, which fails with the name of the
 * first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_change_password layout.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final Button saveButton;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ProgressLayout progressLayout, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, while the parent still
    // supplies layout params; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // progressLayout is checked before saveButton, so when both are missing the message names
    // progressLayout.
    missingId: {
      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither field is ever null.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, progressLayout, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
