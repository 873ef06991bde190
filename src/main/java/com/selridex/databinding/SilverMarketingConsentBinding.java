/*
 * Binds the silver_marketing_consent layout, exposing marketingCheckBox next to the root
 * LinearLayout. inflate builds the tree and passes it to bind, which requires the check box below
 * the root and throws if it is absent.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_marketing_consent layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverMarketingConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox marketingCheckBox;

  private SilverMarketingConsentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox marketingCheckBox) {
    this.rootView = rootView;
    this.marketingCheckBox = marketingCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverMarketingConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.silver_marketing_consent, parent, false);
    // The inflater never attaches, since it is passed false. This addView does, and it needs a
    // non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverMarketingConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketingCheckBox;
      // Searches the views below rootView, not rootView itself. A match of another class fails
      // with ClassCastException here instead of producing the missing-id message.
      CheckBox v_marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (v_marketingCheckBox == null) {
        break missingId;
      }
      CheckBox marketingCheckBox = v_marketingCheckBox;

      // Instances come only from this line, so marketingCheckBox is always a found, non-null view.
      return new SilverMarketingConsentBinding((LinearLayout) rootView, marketingCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
