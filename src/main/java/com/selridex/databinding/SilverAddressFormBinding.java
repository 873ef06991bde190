/*
 * Binds the silver_address_form view tree: bind locates a button and seven text inputs under the
 * LinearLayout root and stores them in final public fields, so callers read and write the form
 * through one object. inflate builds the tree and delegates to bind. Every view is required: if
 * any is absent, bind throws instead of returning a partial binding.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the silver_address_form layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewAddressButton;

  /**
   * These fields reference the live views, so reading their text later reflects what the user has
   * typed since binding.
   */
  @NonNull
  public final TextInputEditText addressLine1Input;

  @NonNull
  public final TextInputEditText addressLine2Input;

  @NonNull
  public final TextInputEditText addressLine3Input;

  @NonNull
  public final TextInputEditText countyInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText postcodeInput;

  @NonNull
  public final TextInputEditText townInput;

  /**
   * Private so the only way in is bind, which has already checked that every argument is present.
   */
  private SilverAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewAddressButton,
      @NonNull TextInputEditText addressLine1Input,
      @NonNull TextInputEditText addressLine2Input,
      @NonNull TextInputEditText addressLine3Input,
      @NonNull TextInputEditText countyInput,
      @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText postcodeInput,
      @NonNull TextInputEditText townInput) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.addressLine3Input = addressLine3Input;
    this.countyInput = countyInput;
    this.nameInput = nameInput;
    this.postcodeInput = postcodeInput;
    this.townInput = townInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent set layout params without attaching. The addView below attaches on
    // request and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.silver_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddressFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // failed lookup for the error message.
    int id;
    missingId: {
      id = R.id.addNewAddressButton;
      // findChildViewById searches the views below rootView, never rootView itself. Its result is
      // cast to the declared type, so a view with this id but of another class throws
      // ClassCastException here rather than taking the missing-id path.
      Button v_addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_addNewAddressButton == null) {
        break missingId;
      }
      Button addNewAddressButton = v_addNewAddressButton;

      id = R.id.addressLine1Input;
      TextInputEditText v_addressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLine1Input == null) {
        break missingId;
      }
      TextInputEditText addressLine1Input = v_addressLine1Input;

      id = R.id.addressLine2Input;
      TextInputEditText v_addressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLine2Input == null) {
        break missingId;
      }
      TextInputEditText addressLine2Input = v_addressLine2Input;

      id = R.id.addressLine3Input;
      TextInputEditText v_addressLine3Input = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLine3Input == null) {
        break missingId;
      }
      TextInputEditText addressLine3Input = v_addressLine3Input;

      id = R.id.countyInput;
      TextInputEditText v_countyInput = ViewBindings.findChildViewById(rootView, id);
      if (v_countyInput == null) {
        break missingId;
      }
      TextInputEditText countyInput = v_countyInput;

      id = R.id.nameInput;
      TextInputEditText v_nameInput = ViewBindings.findChildViewById(rootView, id);
      if (v_nameInput == null) {
        break missingId;
      }
      TextInputEditText nameInput = v_nameInput;

      id = R.id.postcodeInput;
      TextInputEditText v_postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (v_postcodeInput == null) {
        break missingId;
      }
      TextInputEditText postcodeInput = v_postcodeInput;

      id = R.id.townInput;
      TextInputEditText v_townInput = ViewBindings.findChildViewById(rootView, id);
      if (v_townInput == null) {
        break missingId;
      }
      TextInputEditText townInput = v_townInput;

      // Reached only when all eight lookups succeed. They run in this fixed order and stop at the
      // first miss, so with both addressLine1Input and townInput absent the error names
      // addressLine1Input.
      return new SilverAddressFormBinding((LinearLayout) rootView, addNewAddressButton, addressLine1Input, addressLine2Input, addressLine3Input, countyInput, nameInput, postcodeInput, townInput);
    }
    // getResourceName returns the qualified package:type/entry form, which identifies the absent
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
