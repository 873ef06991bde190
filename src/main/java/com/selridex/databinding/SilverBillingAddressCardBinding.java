/*
 * Binds the silver_billing_address_card layout. bind looks up eighteen views below a LinearLayout
 * root and hands them all to the private constructor: a title, an add button, eight text inputs,
 * and a CardView container paired with a RecyclerView for each of country, postcode, street and
 * town. inflate builds the tree and delegates to bind. Every view is required, so a layout lacking
 * any of them makes bind throw rather than return a binding with gaps, and callers can use every
 * field without null checks.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the silver_billing_address_card layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverBillingAddressCardBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot callers get that type without casting; bind casts rootView to
   * it at the end.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are set once in the constructor and point at the live views, so any later
   * change to a view is visible through them.
   */
  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final TextView addressCardTitle;

  @NonNull
  public final TextInputEditText addressNameInput;

  /**
   * countryList and countryListContainer are bound as separate fields, so the card around the list
   * and the list itself can be addressed independently. The same pairing holds for the postcode,
   * street and town suggestion views below.
   */
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final CardView countryListContainer;

  @NonNull
  public final TextInputEditText countyInput;

  @NonNull
  public final TextInputEditText flatInput;

  @NonNull
  public final TextInputEditText houseNumberInput;

  @NonNull
  public final TextInputEditText localityInput;

  @NonNull
  public final TextInputEditText postcodeInput;

  @NonNull
  public final CardView postcodeSuggestionContainer;

  @NonNull
  public final RecyclerView postcodeSuggestionList;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final CardView streetSuggestionContainer;

  @NonNull
  public final RecyclerView streetSuggestionList;

  @NonNull
  public final TextInputEditText townInput;

  @NonNull
  public final CardView townSuggestionContainer;

  @NonNull
  public final RecyclerView townSuggestionList;

  /**
   * Private so instances come only from bind, which guarantees all eighteen arguments were found.
   * The parameter order matches the call at the end of bind and must stay in step with it.
   */
  private SilverBillingAddressCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAddressButton,
      @NonNull TextView addressCardTitle,
      @NonNull TextInputEditText addressNameInput,
      @NonNull RecyclerView countryList,
      @NonNull CardView countryListContainer,
      @NonNull TextInputEditText countyInput,
      @NonNull TextInputEditText flatInput,
      @NonNull TextInputEditText houseNumberInput,
      @NonNull TextInputEditText localityInput,
      @NonNull TextInputEditText postcodeInput,
      @NonNull CardView postcodeSuggestionContainer,
      @NonNull RecyclerView postcodeSuggestionList,
      @NonNull TextInputEditText streetInput,
      @NonNull CardView streetSuggestionContainer,
      @NonNull RecyclerView streetSuggestionList,
      @NonNull TextInputEditText townInput,
      @NonNull CardView townSuggestionContainer,
      @NonNull RecyclerView townSuggestionList) {
    // These are assignments only: no view is touched or configured here, so listeners and adapters
    // are left for the caller to attach.
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressCardTitle = addressCardTitle;
    this.addressNameInput = addressNameInput;
    this.countryList = countryList;
    this.countryListContainer = countryListContainer;
    this.countyInput = countyInput;
    this.flatInput = flatInput;
    this.houseNumberInput = houseNumberInput;
    this.localityInput = localityInput;
    this.postcodeInput = postcodeInput;
    this.postcodeSuggestionContainer = postcodeSuggestionContainer;
    this.postcodeSuggestionList = postcodeSuggestionList;
    this.streetInput = streetInput;
    this.streetSuggestionContainer = streetSuggestionContainer;
    this.streetSuggestionList = streetSuggestionList;
    this.townInput = townInput;
    this.townSuggestionContainer = townSuggestionContainer;
    this.townSuggestionList = townSuggestionList;
  }

  /**
   * Returns the LinearLayout that bind was given, cast at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverBillingAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.silver_billing_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverBillingAddressCardBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that a break leaves it holding the id whose lookup
    // failed, which the message below then resolves to a name.
    int id;
    missingId: {
      id = R.id.addAddressButton;
      // findChildViewById searches only below rootView, never rootView itself. Its generic result
      // is cast to Button on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-id message.
      Button v_addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_addAddressButton == null) {
        break missingId;
      }
      Button addAddressButton = v_addAddressButton;

      id = R.id.addressCardTitle;
      TextView v_addressCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (v_addressCardTitle == null) {
        break missingId;
      }
      TextView addressCardTitle = v_addressCardTitle;

      id = R.id.addressNameInput;
      TextInputEditText v_addressNameInput = ViewBindings.findChildViewById(rootView, id);
      if (v_addressNameInput == null) {
        break missingId;
      }
      TextInputEditText addressNameInput = v_addressNameInput;

      id = R.id.countryList;
      // The RecyclerView and CardView lookups follow the same rule: the id alone selects the view,
      // and the declared type must match the class the layout gives it.
      RecyclerView v_countryList = ViewBindings.findChildViewById(rootView, id);
      if (v_countryList == null) {
        break missingId;
      }
      RecyclerView countryList = v_countryList;

      id = R.id.countryListContainer;
      CardView v_countryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_countryListContainer == null) {
        break missingId;
      }
      CardView countryListContainer = v_countryListContainer;

      id = R.id.countyInput;
      TextInputEditText v_countyInput = ViewBindings.findChildViewById(rootView, id);
      if (v_countyInput == null) {
        break missingId;
      }
      TextInputEditText countyInput = v_countyInput;

      id = R.id.flatInput;
      TextInputEditText v_flatInput = ViewBindings.findChildViewById(rootView, id);
      if (v_flatInput == null) {
        break missingId;
      }
      TextInputEditText flatInput = v_flatInput;

      id = R.id.houseNumberInput;
      TextInputEditText v_houseNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (v_houseNumberInput == null) {
        break missingId;
      }
      TextInputEditText houseNumberInput = v_houseNumberInput;

      id = R.id.localityInput;
      TextInputEditText v_localityInput = ViewBindings.findChildViewById(rootView, id);
      if (v_localityInput == null) {
        break missingId;
      }
      TextInputEditText localityInput = v_localityInput;

      id = R.id.postcodeInput;
      TextInputEditText v_postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (v_postcodeInput == null) {
        break missingId;
      }
      TextInputEditText postcodeInput = v_postcodeInput;

      id = R.id.postcodeSuggestionContainer;
      CardView v_postcodeSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_postcodeSuggestionContainer == null) {
        break missingId;
      }
      CardView postcodeSuggestionContainer = v_postcodeSuggestionContainer;

      id = R.id.postcodeSuggestionList;
      RecyclerView v_postcodeSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (v_postcodeSuggestionList == null) {
        break missingId;
      }
      RecyclerView postcodeSuggestionList = v_postcodeSuggestionList;

      id = R.id.streetInput;
      TextInputEditText v_streetInput = ViewBindings.findChildViewById(rootView, id);
      if (v_streetInput == null) {
        break missingId;
      }
      TextInputEditText streetInput = v_streetInput;

      id = R.id.streetSuggestionContainer;
      CardView v_streetSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_streetSuggestionContainer == null) {
        break missingId;
      }
      CardView streetSuggestionContainer = v_streetSuggestionContainer;

      id = R.id.streetSuggestionList;
      RecyclerView v_streetSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (v_streetSuggestionList == null) {
        break missingId;
      }
      RecyclerView streetSuggestionList = v_streetSuggestionList;

      id = R.id.townInput;
      TextInputEditText v_townInput = ViewBindings.findChildViewById(rootView, id);
      if (v_townInput == null) {
        break missingId;
      }
      TextInputEditText townInput = v_townInput;

      id = R.id.townSuggestionContainer;
      CardView v_townSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_townSuggestionContainer == null) {
        break missingId;
      }
      CardView townSuggestionContainer = v_townSuggestionContainer;

      id = R.id.townSuggestionList;
      RecyclerView v_townSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (v_townSuggestionList == null) {
        break missingId;
      }
      RecyclerView townSuggestionList = v_townSuggestionList;

      // Reached only when all eighteen lookups succeed. They run in alphabetical order of field
      // name and stop at the first miss, so if streetInput and townSuggestionList are both absent,
      // the error names streetInput and townSuggestionList is never checked.
      return new SilverBillingAddressCardBinding((LinearLayout) rootView, addAddressButton, addressCardTitle, addressNameInput, countryList, countryListContainer, countyInput, flatInput, houseNumberInput, localityInput, postcodeInput, postcodeSuggestionContainer, postcodeSuggestionList, streetInput, streetSuggestionContainer, streetSuggestionList, townInput, townSuggestionContainer, townSuggestionList);
    }
    // getResourceName yields the qualified package:type/entry form, so the exception identifies
    // the absent view directly; no binding object exists at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
