/*
 * Wraps the identity_details layout. inflate builds the view tree and hands its root to bind. bind
 * looks up the identityContainerView FrameLayout by id and returns a binding over the root and the
 * container, or throws if the container is absent.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the identity_details layout.
 */
public final class IdentityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout identityContainerView;

  private IdentityDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout identityContainerView) {
    this.rootView = rootView;
    this.identityContainerView = identityContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens afterwards by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.identity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.identityContainerView;
      FrameLayout identityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (identityContainerView == null) {
        break missingId;
      }

      // bind must be given the layout's LinearLayout root, or this cast throws ClassCastException.
      return new IdentityDetailsBinding((LinearLayout) rootView, identityContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
