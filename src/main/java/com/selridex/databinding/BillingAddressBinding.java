/*
 * Wraps the billing_address layout root without exposing any child views, so callers reach only
 * the ConstraintLayout through getRoot. inflate builds the tree and passes it to bind, which
 * checks for null and casts; there are no child lookups that can fail.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.firstgreatwestern.R;

/**
 * View binding of the billing_address layout.
 */
public final class BillingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BillingAddressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the binding with a null root, so this explicit check is
    // what rejects a null view, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new BillingAddressBinding((ConstraintLayout) rootView);
  }
}
