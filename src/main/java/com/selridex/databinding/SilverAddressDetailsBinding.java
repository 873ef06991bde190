/*
 * Wraps the root LinearLayout of silver_address_details for callers that only need the container.
 * bind looks up no children, so it accepts any LinearLayout.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_address_details layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SilverAddressDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params at inflation. Attaching happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.silver_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddressDetailsBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming the argument before the cast below
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SilverAddressDetailsBinding((LinearLayout) rootView);
  }
}
