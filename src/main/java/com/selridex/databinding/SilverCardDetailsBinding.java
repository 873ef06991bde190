/*
 * Binds the silver_card_details layout, exposing saveCardCheckBox next to the root LinearLayout.
 * bind requires the check box below the root and throws otherwise; inflate builds the tree before
 * delegating to bind.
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
 * View binding of the silver_card_details layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox saveCardCheckBox;

  private SilverCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox saveCardCheckBox) {
    this.rootView = rootView;
    this.saveCardCheckBox = saveCardCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.silver_card_details, parent, false);
    // addView does the attaching, so parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.saveCardCheckBox;
      // The search covers views below rootView only. A matching id on a view that is not a
      // CheckBox throws ClassCastException on this assignment.
      CheckBox v_saveCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (v_saveCardCheckBox == null) {
        break missingId;
      }
      CheckBox saveCardCheckBox = v_saveCardCheckBox;

      return new SilverCardDetailsBinding((LinearLayout) rootView, saveCardCheckBox);
    }
    // Only reachable via the break, with id still holding saveCardCheckBox's id, which
    // getResourceName turns into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
