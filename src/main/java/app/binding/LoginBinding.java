/*
 * Gives typed access to the login screen's views: email and password fields with their
 * TextInputLayout wrappers, a label, help and forgot texts, two guidelines, a progress layout, a
 * submit button and a logo, all under a ConstraintLayout root. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * twelve children one by one and constructs the binding only after all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.firstgreatwestern.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView forgotText;

  /**
   * Guidelines are required too: a layout lacking either one makes bind throw, the same as a
   * missing input.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Several parameters share a type (two TextInputEditText, two TextInputLayout, two Guideline,
   * three TextView), so the argument order in bind must match; a swap compiles but binds the wrong
   * view.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextView emailLabel,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView helpText, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull ProgressLayout progressLayout,
      @NonNull TextView forgotText, @NonNull Button submitButton,
      @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.emailLabel = emailLabel;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.helpText = helpText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressLayout = progressLayout;
    this.forgotText = forgotText;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the login layout's own root, which bind must
    // receive; parent is still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.login, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, each input before its layout, and the order decides which id is
      // named when more than one child is absent.
      id = R.id.loginEmailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loginEmailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.loginEmailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.loginStartGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.loginEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.loginHelpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.loginPasswordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.loginPasswordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The result is typed by the assignment, so a view of another class under this id fails with
      // ClassCastException here rather than with the missing-view message.
      id = R.id.loginProgressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.loginForgotText;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.loginSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loginLogoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, emailInput, emailLayout, emailLabel,
          startGuideline, endGuideline, helpText, passwordInput, passwordLayout, progressLayout,
          forgotText, submitButton, logoImage);
    }
    // Example: if every view up to loginPasswordLayout is found but loginProgressLayout is not, id
    // holds loginProgressLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
