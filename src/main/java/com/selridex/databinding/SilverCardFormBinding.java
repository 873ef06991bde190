/*
 * Binds the add_credit_card view tree to readable field names. bind finds four text inputs, each
 * with its TextInputLayout and TextView label, plus the newCardContainer ConstraintLayout, all
 * below a ConstraintLayout root, and passes them to the private constructor. The lookups use the
 * layout's own ids, which differ from the field names, so the R.id constants in bind are the only
 * link between the two. inflate builds the tree and delegates to bind, and any missing view makes
 * bind throw.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the new-card form under the names the review-and-pay fragment reads: the add_credit_card
 * include of fragment_review_and_pay_card_selection_silver, whose container (CL1) the saved/new card toggles show and hide.
 */
public final class SilverCardFormBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the add_credit_card root. bind casts to it, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextInputEditText cardholderNameInput;

  @NonNull
  public final TextInputLayout cardholderNameInputLayout;

  @NonNull
  public final TextView cardholderNameLabel;

  @NonNull
  public final TextInputEditText expiryDateInput;

  @NonNull
  public final TextInputLayout expiryDateInputLayout;

  @NonNull
  public final TextView expiryDateLabel;

  /**
   * Never the same object as rootView, since findChildViewById does not match the root. The CL1 id
   * must therefore sit on a descendant of the root.
   */
  @NonNull
  public final ConstraintLayout newCardContainer;

  @NonNull
  public final TextInputEditText securityCodeInput;

  @NonNull
  public final TextInputLayout securityCodeInputLayout;

  @NonNull
  public final TextView securityCodeLabel;

  /**
   * Private so instances come only from bind. The parameter order must stay aligned with the
   * constructor call at the end of bind, because many arguments share a type and a swap would
   * still compile.
   */
  private SilverCardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputLayout cardNumberInputLayout,
      @NonNull TextView cardNumberLabel,
      @NonNull TextInputEditText cardholderNameInput,
      @NonNull TextInputLayout cardholderNameInputLayout,
      @NonNull TextView cardholderNameLabel,
      @NonNull TextInputEditText expiryDateInput,
      @NonNull TextInputLayout expiryDateInputLayout,
      @NonNull TextView expiryDateLabel,
      @NonNull ConstraintLayout newCardContainer,
      @NonNull TextInputEditText securityCodeInput,
      @NonNull TextInputLayout securityCodeInputLayout,
      @NonNull TextView securityCodeLabel) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardNumberLabel = cardNumberLabel;
    this.cardholderNameInput = cardholderNameInput;
    this.cardholderNameInputLayout = cardholderNameInputLayout;
    this.cardholderNameLabel = cardholderNameLabel;
    this.expiryDateInput = expiryDateInput;
    this.expiryDateInputLayout = expiryDateInputLayout;
    this.expiryDateLabel = expiryDateLabel;
    this.newCardContainer = newCardContainer;
    this.securityCodeInput = securityCodeInput;
    this.securityCodeInputLayout = securityCodeInputLayout;
    this.securityCodeLabel = securityCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates add_credit_card despite the class name. parent only supplies layout params here;
    // the addView below attaches on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverCardFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id for the message
    // after the block.
    int id;
    missingId: {
      // The layout id etCardNumberText is bound to cardNumberInput. Renaming that id in the layout
      // means updating this constant; if the old id survives elsewhere in the app, the code still
      // compiles and bind fails at runtime.
      id = R.id.etCardNumberText;
      TextInputEditText v_cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (v_cardNumberInput == null) {
        break missingId;
      }
      TextInputEditText cardNumberInput = v_cardNumberInput;

      // The input, its TextInputLayout and its label are separate views with separate ids, and
      // each is looked up and required on its own.
      id = R.id.textInputLayout_number;
      TextInputLayout v_cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_cardNumberInputLayout == null) {
        break missingId;
      }
      TextInputLayout cardNumberInputLayout = v_cardNumberInputLayout;

      id = R.id.tvCardNumber;
      TextView v_cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_cardNumberLabel == null) {
        break missingId;
      }
      TextView cardNumberLabel = v_cardNumberLabel;

      id = R.id.etCardHolderName;
      TextInputEditText v_cardholderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (v_cardholderNameInput == null) {
        break missingId;
      }
      TextInputEditText cardholderNameInput = v_cardholderNameInput;

      id = R.id.textInputLayout_name;
      TextInputLayout v_cardholderNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_cardholderNameInputLayout == null) {
        break missingId;
      }
      TextInputLayout cardholderNameInputLayout = v_cardholderNameInputLayout;

      id = R.id.tvCardHolder;
      TextView v_cardholderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_cardholderNameLabel == null) {
        break missingId;
      }
      TextView cardholderNameLabel = v_cardholderNameLabel;

      id = R.id.etExpire;
      TextInputEditText v_expiryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (v_expiryDateInput == null) {
        break missingId;
      }
      TextInputEditText expiryDateInput = v_expiryDateInput;

      id = R.id.textInputLayout_expiry;
      TextInputLayout v_expiryDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_expiryDateInputLayout == null) {
        break missingId;
      }
      TextInputLayout expiryDateInputLayout = v_expiryDateInputLayout;

      id = R.id.tvExpiry;
      TextView v_expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_expiryDateLabel == null) {
        break missingId;
      }
      TextView expiryDateLabel = v_expiryDateLabel;

      // CL1 is the only lookup typed ConstraintLayout. A view with this id but of another class
      // throws ClassCastException on assignment rather than reaching the missing-id message.
      id = R.id.CL1;
      ConstraintLayout v_newCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_newCardContainer == null) {
        break missingId;
      }
      ConstraintLayout newCardContainer = v_newCardContainer;

      id = R.id.etSecurityCode;
      TextInputEditText v_securityCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (v_securityCodeInput == null) {
        break missingId;
      }
      TextInputEditText securityCodeInput = v_securityCodeInput;

      id = R.id.textInputLayout_security;
      TextInputLayout v_securityCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_securityCodeInputLayout == null) {
        break missingId;
      }
      TextInputLayout securityCodeInputLayout = v_securityCodeInputLayout;

      id = R.id.tvSecurity;
      TextView v_securityCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_securityCodeLabel == null) {
        break missingId;
      }
      TextView securityCodeLabel = v_securityCodeLabel;

      // Reached only when all thirteen lookups succeed. They stop at the first miss, so with both
      // etExpire and tvSecurity absent the error names etExpire.
      return new SilverCardFormBinding((ConstraintLayout) rootView, cardNumberInput, cardNumberInputLayout, cardNumberLabel, cardholderNameInput, cardholderNameInputLayout, cardholderNameLabel, expiryDateInput, expiryDateInputLayout, expiryDateLabel, newCardContainer, securityCodeInput, securityCodeInputLayout, securityCodeLabel);
    }
    // getResourceName turns the failed id into the package:type/entry form, so the message names
    // the layout id, such as etExpire, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
