/*
 * Binds the silver_address_include layout, exposing its two buttons alongside the root
 * LinearLayout. bind must find both buttons below the root before constructing the binding, and
 * inflate builds the view tree and passes it to bind.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_address_include layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddressIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewAddressButton;

  @NonNull
  public final Button selectAddressButton;

  private SilverAddressIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewAddressButton,
      @NonNull Button selectAddressButton) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.selectAddressButton = selectAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddressIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.silver_address_include, parent, false);
    // Attachment is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddressIncludeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break out of missingId leaves the failing id
    // for the message below.
    int id;
    missingId: {
      id = R.id.addNewAddressButton;
      // Only descendants of rootView are searched, so the root itself can never satisfy this id.
      Button v_addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_addNewAddressButton == null) {
        break missingId;
      }
      Button addNewAddressButton = v_addNewAddressButton;

      id = R.id.selectAddressButton;
      Button v_selectAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_selectAddressButton == null) {
        break missingId;
      }
      Button selectAddressButton = v_selectAddressButton;

      // Both lookups passed. Had both buttons been missing, the error would name
      // addNewAddressButton, since it is checked first.
      return new SilverAddressIncludeBinding((LinearLayout) rootView, addNewAddressButton, selectAddressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
