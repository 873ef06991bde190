/*
 * Binds the silver_add_address_layout layout, whose LinearLayout root holds a single required
 * Button. inflate builds the tree and passes it to bind, which finds addAddressButton and wraps it
 * with the root, or throws naming its ID when it is absent.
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
 * View binding of the silver_add_address_layout layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddressButton;

  private SilverAddAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAddressButton) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws; false leaves
    // attaching to the caller.
    View root = inflater.inflate(R.layout.silver_add_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAddressButton;
      Button v_addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_addAddressButton == null) {
        break missingId;
      }
      Button addAddressButton = v_addAddressButton;

      // Constructed only after the button lookup succeeds, so addAddressButton is never null on an
      // instance.
      return new SilverAddAddressLayoutBinding((LinearLayout) rootView, addAddressButton);
    }
    // With one lookup, the only ID this message can name is addAddressButton's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
