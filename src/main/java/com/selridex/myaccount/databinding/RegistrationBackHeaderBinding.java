/*
 * Gives typed access to the registration_back_header views. inflate creates the view tree and
 * passes its root to bind. bind finds the back Button and then the back ImageView by id and builds
 * the binding from them. If either is missing, bind throws a NullPointerException whose message
 * carries the resource name of the first id not found.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the registration_back_header layout.
 */
public final class RegistrationBackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView backIcon;

  private RegistrationBackHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBackHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the parent only shapes layout parameters; the later addView attaches the
    // root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBackHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      // Reached only when backButton was found, so a layout missing both views reports backButton.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      return new RegistrationBackHeaderBinding((LinearLayout) rootView, backButton, backIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
