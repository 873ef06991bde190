/*
 * Wraps one inflated add_credit_card view tree and exposes its root plus eighteen child views as
 * final fields, so callers reach them without repeated lookups. A caller can get an instance in
 * two ways. inflate creates the tree from the layout resource and hands it to bind. Calling bind
 * directly works on a tree that already exists, such as an include inside a larger screen. bind
 * looks up each child id in a fixed order and fails fast with the resource name of the first one
 * that is absent, so a returned instance always has every field set. Once built, the object keeps
 * no state of its own beyond these references into the view tree.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the add_credit_card layout.
 */
public final class AddCreditCardBinding implements ViewBinding {
  /**
   * Top of the wrapped tree. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once from a lookup that bind has already
   * checked, so it is never null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout CL1;

  @NonNull
  public final MaterialCardView cardDetailsCardView;

  @NonNull
  public final ConstraintLayout clAddCreditWrapper;

  /**
   * The four TextInputEditText fields each come from their own id lookup. Changing one id in the
   * layout therefore affects only its own field and its own possible missing-view error.
   */
  @NonNull
  public final TextInputEditText etCardHolderName;

  @NonNull
  public final TextInputEditText etCardNumberText;

  @NonNull
  public final TextInputEditText etExpire;

  @NonNull
  public final TextInputEditText etSecurityCode;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * These TextInputLayout fields are found by separate ids from the edit texts above. The binding
   * keeps no link between a layout and its edit text other than the naming.
   */
  @NonNull
  public final TextInputLayout textInputLayoutExpiry;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutNumber;

  @NonNull
  public final TextInputLayout textInputLayoutSecurity;

  @NonNull
  public final TextView tvCardHeading;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already verified
   * every reference. The constructor only stores its arguments.
   */
  private AddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CL1,
      @NonNull MaterialCardView cardDetailsCardView,
      @NonNull ConstraintLayout clAddCreditWrapper,
      @NonNull TextInputEditText etCardHolderName,
      @NonNull TextInputEditText etCardNumberText,
      @NonNull TextInputEditText etExpire,
      @NonNull TextInputEditText etSecurityCode,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivCardIcon,
      @NonNull TextInputLayout textInputLayoutExpiry,
      @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutNumber,
      @NonNull TextInputLayout textInputLayoutSecurity,
      @NonNull TextView tvCardHeading,
      @NonNull TextView tvCardHolder,
      @NonNull TextView tvCardNumber,
      @NonNull TextView tvExpiry,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.CL1 = CL1;
    this.cardDetailsCardView = cardDetailsCardView;
    this.clAddCreditWrapper = clAddCreditWrapper;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumberText = etCardNumberText;
    this.etExpire = etExpire;
    this.etSecurityCode = etSecurityCode;
    this.ivArrow = ivArrow;
    this.ivCardIcon = ivCardIcon;
    this.textInputLayoutExpiry = textInputLayoutExpiry;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutNumber = textInputLayoutNumber;
    this.textInputLayoutSecurity = textInputLayoutSecurity;
    this.tvCardHeading = tvCardHeading;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNumber = tvCardNumber;
    this.tvExpiry = tvExpiry;
    this.tvSecurity = tvSecurity;
  }

  /**
   * Returns the very view that bind received, so callers attaching it to a parent or a fragment
   * get the tree that the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than the parent, and bind checks that root. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static AddCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through the same lookup and wrapping as an
    // externally supplied view.
    return bind(root);
  }

  @NonNull
  public static AddCreditCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup, so when a lookup fails
    // and control leaves the block it still names the missing view.
    int id;
    // Labeled block used as a single exit. Any break skips the constructor call and lands on the
    // error path after the block; reaching the return inside means every lookup passed.
    missingId: {
      id = R.id.CL1;
      // The generic lookup casts its result to the declared local type, so a view of an unrelated
      // class under this id throws a ClassCastException instead of returning null.
      ConstraintLayout v_CL1 = ViewBindings.findChildViewById(rootView, id);
      if (v_CL1 == null) {
        break missingId;
      }
      ConstraintLayout CL1 = v_CL1;

      // Lookups run in field order, so if several views are missing only the first in this
      // sequence is reported. For example, with both ivArrow and tvSecurity absent, the exception
      // names ivArrow's resource.
      id = R.id.cardDetailsCardView;
      MaterialCardView v_cardDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (v_cardDetailsCardView == null) {
        break missingId;
      }
      MaterialCardView cardDetailsCardView = v_cardDetailsCardView;

      id = R.id.cl_add_credit_wrapper;
      ConstraintLayout v_clAddCreditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (v_clAddCreditWrapper == null) {
        break missingId;
      }
      ConstraintLayout clAddCreditWrapper = v_clAddCreditWrapper;

      id = R.id.etCardHolderName;
      TextInputEditText v_etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (v_etCardHolderName == null) {
        break missingId;
      }
      TextInputEditText etCardHolderName = v_etCardHolderName;

      id = R.id.etCardNumberText;
      TextInputEditText v_etCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (v_etCardNumberText == null) {
        break missingId;
      }
      TextInputEditText etCardNumberText = v_etCardNumberText;

      id = R.id.etExpire;
      TextInputEditText v_etExpire = ViewBindings.findChildViewById(rootView, id);
      if (v_etExpire == null) {
        break missingId;
      }
      TextInputEditText etExpire = v_etExpire;

      id = R.id.etSecurityCode;
      TextInputEditText v_etSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (v_etSecurityCode == null) {
        break missingId;
      }
      TextInputEditText etSecurityCode = v_etSecurityCode;

      id = R.id.ivArrow;
      ImageView v_ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (v_ivArrow == null) {
        break missingId;
      }
      ImageView ivArrow = v_ivArrow;

      id = R.id.ivCardIcon;
      ImageView v_ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (v_ivCardIcon == null) {
        break missingId;
      }
      ImageView ivCardIcon = v_ivCardIcon;

      id = R.id.textInputLayout_expiry;
      TextInputLayout v_textInputLayoutExpiry = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutExpiry == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutExpiry = v_textInputLayoutExpiry;

      id = R.id.textInputLayout_name;
      TextInputLayout v_textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutName == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutName = v_textInputLayoutName;

      id = R.id.textInputLayout_number;
      TextInputLayout v_textInputLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutNumber == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutNumber = v_textInputLayoutNumber;

      id = R.id.textInputLayout_security;
      TextInputLayout v_textInputLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutSecurity == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutSecurity = v_textInputLayoutSecurity;

      id = R.id.tvCardHeading;
      TextView v_tvCardHeading = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardHeading == null) {
        break missingId;
      }
      TextView tvCardHeading = v_tvCardHeading;

      id = R.id.tvCardHolder;
      TextView v_tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardHolder == null) {
        break missingId;
      }
      TextView tvCardHolder = v_tvCardHolder;

      id = R.id.tvCardNumber;
      TextView v_tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardNumber == null) {
        break missingId;
      }
      TextView tvCardNumber = v_tvCardNumber;

      id = R.id.tvExpiry;
      TextView v_tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (v_tvExpiry == null) {
        break missingId;
      }
      TextView tvExpiry = v_tvExpiry;

      id = R.id.tvSecurity;
      TextView v_tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (v_tvSecurity == null) {
        break missingId;
      }
      TextView tvSecurity = v_tvSecurity;

      // Reached only when all eighteen lookups returned non-null. The root cast to
      // ConstraintLayout is the last check that can still fail.
      return new AddCreditCardBinding((ConstraintLayout) rootView, CL1, cardDetailsCardView, clAddCreditWrapper, etCardHolderName, etCardNumberText, etExpire, etSecurityCode, ivArrow, ivCardIcon, textInputLayoutExpiry, textInputLayoutName, textInputLayoutNumber, textInputLayoutSecurity, tvCardHeading, tvCardHolder, tvCardNumber, tvExpiry, tvSecurity);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/name form so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined with the resource name, so the exception text alone is enough to
    // find the id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
