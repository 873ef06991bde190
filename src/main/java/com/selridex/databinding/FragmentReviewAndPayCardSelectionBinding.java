/*
 * Binds fragment_review_and_pay_card_selection, a LinearLayout screen with the same toolbar and
 * summary includes used by FragmentReviewAndPayBinding, plus card entry views. For each of card
 * number, expiry, security code and cardholder name it exposes a TextView, an EditText and an
 * error-named TextView. bind looks up all nineteen children in field order, wraps the two includes
 * in their own binding classes, and throws with the resource name of the first id it cannot find.
 * The result is a fixed set of references; all state lives in the views themselves.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.selridex.uicomponents.progress.ProgressLayout;

/**
 * View binding of the fragment_review_and_pay_card_selection layout.
 */
public final class FragmentReviewAndPayCardSelectionBinding implements ViewBinding {
  /**
   * The LinearLayout root. getRoot returns it, and bind casts the incoming view to this type
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object over the included toolbar layout, not a View; its own getRoot gives the view.
   */
  @NonNull
  public final ReviewAndPayToolbarBinding toolbarBinding;

  @NonNull
  public final ReviewAndPayCardSummaryBinding contentBinding;

  /**
   * tvGarvoriaName and tvYears are plain TextViews found by their own ids; nothing in this class
   * links them to the card fields below.
   */
  @NonNull
  public final TextView tvGarvoriaName;

  @NonNull
  public final TextView tvYears;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * From here the fields come in groups of three per card entry, in the same order bind looks them
   * up. The names follow the ids as written, including tvCardNumbertitle, tvExpire beside
   * etExpire, and securityCode and cardholderName without a prefix.
   */
  @NonNull
  public final TextView tvCardNumbertitle;

  /**
   * Typed EditText here, while AddCreditCardBinding uses TextInputEditText for its
   * etCardNumberText. Each binding casts to its own declared type, and TextInputEditText is an
   * EditText subclass, so either view fits this field.
   */
  @NonNull
  public final EditText etCardNumberText;

  @NonNull
  public final TextView tvCardNumberError;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final EditText etExpire;

  @NonNull
  public final TextView tvExpiryError;

  @NonNull
  public final TextView securityCode;

  @NonNull
  public final EditText etSecurityCode;

  @NonNull
  public final TextView tvSecurityCodeError;

  @NonNull
  public final TextView cardholderName;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final TextView tvCardHolderNameError;

  /**
   * payButton and progressLayout share names with FragmentReviewAndPayBinding but are looked up
   * only within this layout's own tree.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Stores the twenty references in the order bind supplies them. Many neighbouring parameters
   * share a type, so swapping two of them would still compile yet put the wrong view in a field.
   */
  private FragmentReviewAndPayCardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ReviewAndPayToolbarBinding toolbarBinding,
      @NonNull ReviewAndPayCardSummaryBinding contentBinding,
      @NonNull TextView tvGarvoriaName,
      @NonNull TextView tvYears,
      @NonNull TextView tvTotalAmount,
      @NonNull TextView tvCardNumbertitle,
      @NonNull EditText etCardNumberText,
      @NonNull TextView tvCardNumberError,
      @NonNull TextView tvExpire,
      @NonNull EditText etExpire,
      @NonNull TextView tvExpiryError,
      @NonNull TextView securityCode,
      @NonNull EditText etSecurityCode,
      @NonNull TextView tvSecurityCodeError,
      @NonNull TextView cardholderName,
      @NonNull EditText etCardHolderName,
      @NonNull TextView tvCardHolderNameError,
      @NonNull Button payButton,
      @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.contentBinding = contentBinding;
    this.tvGarvoriaName = tvGarvoriaName;
    this.tvYears = tvYears;
    this.tvTotalAmount = tvTotalAmount;
    this.tvCardNumbertitle = tvCardNumbertitle;
    this.etCardNumberText = etCardNumberText;
    this.tvCardNumberError = tvCardNumberError;
    this.tvExpire = tvExpire;
    this.etExpire = etExpire;
    this.tvExpiryError = tvExpiryError;
    this.securityCode = securityCode;
    this.etSecurityCode = etSecurityCode;
    this.tvSecurityCodeError = tvSecurityCodeError;
    this.cardholderName = cardholderName;
    this.etCardHolderName = etCardHolderName;
    this.tvCardHolderNameError = tvCardHolderNameError;
    this.payButton = payButton;
    this.progressLayout = progressLayout;
  }

  /**
   * Returns the same LinearLayout that bind was given, so the tree behind every field is the one
   * callers attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches only on request, which needs a non-null parent. Either way,
   * bind runs on the new root.
   */
  @NonNull
  public static FragmentReviewAndPayCardSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_and_pay_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAndPayCardSelectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it names the failing id when control breaks out.
    int id;
    // Any break leaves this block and skips the constructor, landing on the error path with id set
    // to the failed lookup.
    missingId: {
      id = R.id.toolbarBinding;
      View v_toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (v_toolbarBinding == null) {
        break missingId;
      }
      // The included view is wrapped before the next lookup starts. An exception from this nested
      // bind stops the whole method before any later id is checked.
      ReviewAndPayToolbarBinding toolbarBinding = ReviewAndPayToolbarBinding.bind(v_toolbarBinding);

      id = R.id.contentBinding;
      View v_contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (v_contentBinding == null) {
        break missingId;
      }
      ReviewAndPayCardSummaryBinding contentBinding = ReviewAndPayCardSummaryBinding.bind(v_contentBinding);

      id = R.id.tvGarvoriaName;
      TextView v_tvGarvoriaName = ViewBindings.findChildViewById(rootView, id);
      if (v_tvGarvoriaName == null) {
        break missingId;
      }
      TextView tvGarvoriaName = v_tvGarvoriaName;

      id = R.id.tvYears;
      TextView v_tvYears = ViewBindings.findChildViewById(rootView, id);
      if (v_tvYears == null) {
        break missingId;
      }
      TextView tvYears = v_tvYears;

      id = R.id.tvTotalAmount;
      TextView v_tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (v_tvTotalAmount == null) {
        break missingId;
      }
      TextView tvTotalAmount = v_tvTotalAmount;

      id = R.id.tvCardNumbertitle;
      TextView v_tvCardNumbertitle = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardNumbertitle == null) {
        break missingId;
      }
      TextView tvCardNumbertitle = v_tvCardNumbertitle;

      // Declaring the local as EditText makes the generic lookup cast to EditText, so a view of an
      // unrelated class under this id throws a ClassCastException rather than breaking out.
      id = R.id.etCardNumberText;
      EditText v_etCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (v_etCardNumberText == null) {
        break missingId;
      }
      EditText etCardNumberText = v_etCardNumberText;

      id = R.id.tvCardNumberError;
      TextView v_tvCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardNumberError == null) {
        break missingId;
      }
      TextView tvCardNumberError = v_tvCardNumberError;

      id = R.id.tvExpire;
      TextView v_tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (v_tvExpire == null) {
        break missingId;
      }
      TextView tvExpire = v_tvExpire;

      id = R.id.etExpire;
      EditText v_etExpire = ViewBindings.findChildViewById(rootView, id);
      if (v_etExpire == null) {
        break missingId;
      }
      EditText etExpire = v_etExpire;

      id = R.id.tvExpiryError;
      TextView v_tvExpiryError = ViewBindings.findChildViewById(rootView, id);
      if (v_tvExpiryError == null) {
        break missingId;
      }
      TextView tvExpiryError = v_tvExpiryError;

      id = R.id.securityCode;
      TextView v_securityCode = ViewBindings.findChildViewById(rootView, id);
      if (v_securityCode == null) {
        break missingId;
      }
      TextView securityCode = v_securityCode;

      id = R.id.etSecurityCode;
      EditText v_etSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (v_etSecurityCode == null) {
        break missingId;
      }
      EditText etSecurityCode = v_etSecurityCode;

      id = R.id.tvSecurityCodeError;
      TextView v_tvSecurityCodeError = ViewBindings.findChildViewById(rootView, id);
      if (v_tvSecurityCodeError == null) {
        break missingId;
      }
      TextView tvSecurityCodeError = v_tvSecurityCodeError;

      id = R.id.cardholderName;
      TextView v_cardholderName = ViewBindings.findChildViewById(rootView, id);
      if (v_cardholderName == null) {
        break missingId;
      }
      TextView cardholderName = v_cardholderName;

      id = R.id.etCardHolderName;
      EditText v_etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (v_etCardHolderName == null) {
        break missingId;
      }
      EditText etCardHolderName = v_etCardHolderName;

      id = R.id.tvCardHolderNameError;
      TextView v_tvCardHolderNameError = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardHolderNameError == null) {
        break missingId;
      }
      TextView tvCardHolderNameError = v_tvCardHolderNameError;

      // Order example: if tvExpiryError and payButton were both absent, the message would name
      // tvExpiryError, because its lookup runs first.
      id = R.id.payButton;
      Button v_payButton = ViewBindings.findChildViewById(rootView, id);
      if (v_payButton == null) {
        break missingId;
      }
      Button payButton = v_payButton;

      id = R.id.progressLayout;
      ProgressLayout v_progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_progressLayout == null) {
        break missingId;
      }
      ProgressLayout progressLayout = v_progressLayout;

      // Only reached once all nineteen child lookups returned non-null; the LinearLayout cast on
      // the root is the last check.
      return new FragmentReviewAndPayCardSelectionBinding((LinearLayout) rootView, toolbarBinding, contentBinding, tvGarvoriaName, tvYears, tvTotalAmount, tvCardNumbertitle, etCardNumberText, tvCardNumberError, tvExpire, etExpire, tvExpiryError, securityCode, etSecurityCode, tvSecurityCodeError, cardholderName, etCardHolderName, tvCardHolderNameError, payButton, progressLayout);
    }
    // Turns the failing int id into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
