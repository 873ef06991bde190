/*
 * Gathers the registration screen's views from one inflated fragment_registration tree. Plain
 * views are found by id below the root, and three included layouts are found as plain views and
 * wrapped by their own binding classes. inflate creates the tree and calls bind, which walks the
 * ids in a fixed order and either returns the filled binding or throws a NullPointerException
 * naming the first id it could not find. A missing view makes the whole bind fail, so no partial
 * binding is ever returned, and once built the fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.material.textfield.TextInputLayout;
import com.selridex.uicomponents.widget.FGTextInputSpinner;

/**
 * View binding of the fragment_registration layout.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout, so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final FGTextInputSpinner countrySpinner;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout confirmEmailInputLayout;

  @NonNull
  public final EditText confirmEmailEditText;

  @NonNull
  public final TextInputLayout mobileNumberInputLayout;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final LinearLayout fieldGroup;

  @NonNull
  public final TextView phoneNumberFormatRule1;

  @NonNull
  public final TextView phoneNumberFormatRule2;

  @NonNull
  public final TextInputLayout dateOfBirthInputLayout;

  @NonNull
  public final EditText dateOfBirthEditText;

  @NonNull
  public final LinearLayout passwordValidationContainer;

  @NonNull
  public final FrameLayout passwordInput;

  /**
   * Holds the binding that RegistrationNectarCardBinding.bind built from the included view with id
   * nestedNectarCard, not that view itself.
   */
  @NonNull
  public final RegistrationNectarCardBinding nestedNectarCard;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView termsAndConditionsLink;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView termsAndConditionsErrorTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final FrameLayout errorFrame;

  /**
   * Likewise a binding, built by RegistrationRetryBinding.bind from the view with id retryLayout.
   */
  @NonNull
  public final RegistrationRetryBinding retryLayout;

  /**
   * Built by RegistrationSecondPanelBinding.bind from the view with id secondIncludeBinding, and
   * distinct from the secondPanel field, which is looked up as a plain LinearLayout.
   */
  @NonNull
  public final RegistrationSecondPanelBinding secondIncludeBinding;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * The constructor is private, so bind is the only way in. It takes every view in lookup order,
   * and because many arguments share a type, a swapped pair would still compile but bind the wrong
   * views.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout secondPanel, @NonNull TextView errorText, @NonNull TextInputLayout titleInputLayout, @NonNull FGTextInputSpinner countrySpinner, @NonNull TextInputLayout firstNameInputLayout, @NonNull EditText firstNameEditText, @NonNull TextInputLayout lastNameInputLayout, @NonNull EditText lastNameEditText, @NonNull TextInputLayout emailInputLayout, @NonNull EditText emailEditText, @NonNull TextInputLayout confirmEmailInputLayout, @NonNull EditText confirmEmailEditText, @NonNull TextInputLayout mobileNumberInputLayout, @NonNull EditText mobileNumberEditText, @NonNull LinearLayout fieldGroup, @NonNull TextView phoneNumberFormatRule1, @NonNull TextView phoneNumberFormatRule2, @NonNull TextInputLayout dateOfBirthInputLayout, @NonNull EditText dateOfBirthEditText, @NonNull LinearLayout passwordValidationContainer, @NonNull FrameLayout passwordInput, @NonNull RegistrationNectarCardBinding nestedNectarCard, @NonNull TextView codeLabel, @NonNull CheckBox checkBox, @NonNull TextView termsAndConditionsLink, @NonNull TextView privacyPolicyLink, @NonNull TextView termsAndConditionsErrorTextView, @NonNull ViewFlipper viewFlipper, @NonNull FrameLayout errorFrame, @NonNull RegistrationRetryBinding retryLayout, @NonNull RegistrationSecondPanelBinding secondIncludeBinding, @NonNull Button registerButton, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.secondPanel = secondPanel;
    this.errorText = errorText;
    this.titleInputLayout = titleInputLayout;
    this.countrySpinner = countrySpinner;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.confirmEmailInputLayout = confirmEmailInputLayout;
    this.confirmEmailEditText = confirmEmailEditText;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.mobileNumberEditText = mobileNumberEditText;
    this.fieldGroup = fieldGroup;
    this.phoneNumberFormatRule1 = phoneNumberFormatRule1;
    this.phoneNumberFormatRule2 = phoneNumberFormatRule2;
    this.dateOfBirthInputLayout = dateOfBirthInputLayout;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.passwordValidationContainer = passwordValidationContainer;
    this.passwordInput = passwordInput;
    this.nestedNectarCard = nestedNectarCard;
    this.codeLabel = codeLabel;
    this.checkBox = checkBox;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.privacyPolicyLink = privacyPolicyLink;
    this.termsAndConditionsErrorTextView = termsAndConditionsErrorTextView;
    this.viewFlipper = viewFlipper;
    this.errorFrame = errorFrame;
    this.retryLayout = retryLayout;
    this.secondIncludeBinding = secondIncludeBinding;
    this.registerButton = registerButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With parent and false, the inflater builds the root's LayoutParams from parent without
    // attaching it, and returns the new root rather than parent, which is what bind has to
    // receive.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // Attaches by hand only when asked; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // break missingId leaves this labelled block and falls to the throw below, so the return
    // inside is reached only when every lookup succeeded.
    missingId: {
      // Lookups run top to bottom in this order. findChildViewById searches only below rootView,
      // so a root that is not a ViewGroup fails on this first id.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondPanel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.titleInputLayout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      FGTextInputSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      // The layout and its EditText are looked up separately, so the EditText need not be a direct
      // child of that layout; it only has to be somewhere below rootView.
      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.confirmEmailInputLayout;
      TextInputLayout confirmEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmEmailEditText;
      EditText confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumberInputLayout;
      TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.fieldGroup;
      LinearLayout fieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (fieldGroup == null) {
        break missingId;
      }

      id = R.id.phoneNumberFormatRule1;
      TextView phoneNumberFormatRule1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFormatRule1 == null) {
        break missingId;
      }

      id = R.id.phoneNumberFormatRule2;
      TextView phoneNumberFormatRule2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFormatRule2 == null) {
        break missingId;
      }

      id = R.id.dateOfBirthInputLayout;
      TextInputLayout dateOfBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInputLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      EditText dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.passwordValidationContainer;
      LinearLayout passwordValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationContainer == null) {
        break missingId;
      }

      // Found only as a FrameLayout; nothing inside it is bound here.
      id = R.id.passwordInput;
      FrameLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Fetched as a plain View, because all this step needs is the include's root to hand to the
      // nested binding.
      id = R.id.nestedNectarCard;
      View nestedNectarCard = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarCard == null) {
        break missingId;
      }
      // The nested binding is made only once its root is found, so a missing include stops with
      // this block's own id.
      RegistrationNectarCardBinding binding_nestedNectarCard = RegistrationNectarCardBinding.bind(nestedNectarCard);

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      // Only the first missing id is reported: if codeLabel and checkBox were both absent, id
      // would still be R.id.codeLabel at the break, and checkBox would never be searched.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsLink;
      TextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsErrorTextView;
      TextView termsAndConditionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorTextView == null) {
        break missingId;
      }

      // The flipper, the error frame and the progress layout are required like any other view; a
      // hidden view still counts as present, since lookup ignores visibility.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.errorFrame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      // The same pattern as the nectar card: find the include's root, break if it is absent, then
      // bind it.
      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // If a later lookup fails, the nested bindings already built are dropped along with the
      // views found so far.
      RegistrationRetryBinding binding_retryLayout = RegistrationRetryBinding.bind(retryLayout);

      // The view id and the field share the name secondIncludeBinding, though the field holds a
      // binding.
      id = R.id.secondIncludeBinding;
      View secondIncludeBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondIncludeBinding == null) {
        break missingId;
      }
      RegistrationSecondPanelBinding binding_secondIncludeBinding = RegistrationSecondPanelBinding.bind(secondIncludeBinding);

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The last lookup; once progressLayout is found, id is no longer read.
      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast throws ClassCastException if the
      // root is not a FrameLayout, even with every child found.
      return new FragmentRegistrationBinding((FrameLayout) rootView, scrollView, secondPanel, errorText, titleInputLayout, countrySpinner, firstNameInputLayout, firstNameEditText, lastNameInputLayout, lastNameEditText, emailInputLayout, emailEditText, confirmEmailInputLayout, confirmEmailEditText, mobileNumberInputLayout, mobileNumberEditText, fieldGroup, phoneNumberFormatRule1, phoneNumberFormatRule2, dateOfBirthInputLayout, dateOfBirthEditText, passwordValidationContainer, passwordInput, binding_nestedNectarCard, codeLabel, checkBox, termsAndConditionsLink, privacyPolicyLink, termsAndConditionsErrorTextView, viewFlipper, errorFrame, binding_retryLayout, binding_secondIncludeBinding, registerButton, progressLayout);
    }
    // getResourceName maps the int id back to its package:id/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get it without declaring
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
