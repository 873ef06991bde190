/*
 * Gives callers typed references to the nineteen child views of a card-entry layout and to its
 * ConstraintLayout root, so inputs, labels and text-input layouts need no id lookups of their own.
 * Callers inflate the layout themselves and pass the root to bind. bind resolves every child in a
 * fixed order and hands them to the private constructor. An instance therefore exists only when
 * every field is non-null. A missing child stops construction with a NullPointerException naming
 * its id. All fields are final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddCreditCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCreditWrapper;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextInputEditText cardHolderInput;

  @NonNull
  public final MaterialCardView cardDetailsCard;

  @NonNull
  public final TextView cardHeadingText;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardHolderText;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final CheckBox rememberCardCheckbox;

  /**
   * Found by R.id.CL1 as a descendant of the root, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout securityLayout;

  @NonNull
  public final TextInputEditText securityCodeInput;

  @NonNull
  public final TextView securityText;

  /**
   * The parameters are grouped by view type, not in field order. There are four TextInputEditText,
   * four TextInputLayout, five TextView, two ImageView and two ConstraintLayout parameters, so
   * swapping two of the same type still compiles but binds the wrong view. Any edit here must keep
   * bind's argument list aligned position by position.
   */
  private AddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialCardView cardDetailsCard,
      @NonNull CheckBox rememberCardCheckbox, @NonNull ConstraintLayout addCreditWrapper,
      @NonNull TextInputEditText cardHolderInput, @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputEditText expiryInput, @NonNull TextInputEditText securityCodeInput,
      @NonNull ImageView arrowIcon, @NonNull ImageView cardIcon,
      @NonNull TextInputLayout expiryLayout, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout numberLayout, @NonNull TextInputLayout securityLayout,
      @NonNull TextView cardHeadingText, @NonNull TextView cardHolderText,
      @NonNull TextView cardNumberText, @NonNull TextView expiryText,
      @NonNull TextView securityText) {
    this.rootView = rootView;
    this.addCreditWrapper = addCreditWrapper;
    this.arrowIcon = arrowIcon;
    this.cardHolderInput = cardHolderInput;
    this.cardDetailsCard = cardDetailsCard;
    this.cardHeadingText = cardHeadingText;
    this.cardIcon = cardIcon;
    this.cardHolderText = cardHolderText;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberText = cardNumberText;
    this.rememberCardCheckbox = rememberCardCheckbox;
    this.mainLayout = mainLayout;
    this.expiryLayout = expiryLayout;
    this.expiryInput = expiryInput;
    this.expiryText = expiryText;
    this.nameLayout = nameLayout;
    this.numberLayout = numberLayout;
    this.securityLayout = securityLayout;
    this.securityCodeInput = securityCodeInput;
    this.securityText = securityText;
  }

  /**
   * Returns the view given to bind, satisfying the ViewBinding contract; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is resolved with ViewBindings.findChildViewById, which searches below rootView and
   * never matches rootView itself. The id variable is reassigned before each lookup, so after a
   * null result it still holds the id that failed. For example, if etExpire is absent, the first
   * six lookups succeed, id equals R.id.etExpire at the break, and the lookups after it are never
   * tried. Only the first missing view is ever reported. The lookup's generic return is cast to
   * the declared type, so a view of another class under a known id fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public static AddCreditCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The block's only normal exit is the return; every break skips it and falls through to the
    // throw below.
    missingId: {
      id = R.id.CL1;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.cardDetailsCardView;
      MaterialCardView cardDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsCard == null) {
        break missingId;
      }

      id = R.id.checkboxRememberCardCB;
      CheckBox rememberCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCardCheckbox == null) {
        break missingId;
      }

      id = R.id.cl_add_credit_wrapper;
      ConstraintLayout addCreditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addCreditWrapper == null) {
        break missingId;
      }

      id = R.id.etCardHolderName;
      TextInputEditText cardHolderInput = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderInput == null) {
        break missingId;
      }

      id = R.id.etCardNumberText;
      TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.etExpire;
      TextInputEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.etSecurityCode;
      TextInputEditText securityCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInput == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.textInputLayout_expiry;
      TextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_number;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_security;
      TextInputLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.tvCardHeading;
      TextView cardHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadingText == null) {
        break missingId;
      }

      id = R.id.tvCardHolder;
      TextView cardHolderText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderText == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView securityText = ViewBindings.findChildViewById(rootView, id);
      if (securityText == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which matches the constructor's parameters. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, and that check
      // happens only after all nineteen lookups succeed.
      return new AddCreditCardBinding((ConstraintLayout) rootView, mainLayout, cardDetailsCard,
          rememberCardCheckbox, addCreditWrapper, cardHolderInput, cardNumberInput, expiryInput,
          securityCodeInput, arrowIcon, cardIcon, expiryLayout, nameLayout, numberLayout,
          securityLayout, cardHeadingText, cardHolderText, cardNumberText, expiryText,
          securityText);
    }
    // Runs only on the failure path. getResourceName turns the numeric id into its full
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
