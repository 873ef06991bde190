/*
 * Gives typed access to the twelve required children of a form layout whose root is a
 * ConstraintLayout: two guidelines, a spacer, the buttons, the texts and the input. inflate builds
 * the view tree from R.layout.progress_form_constraint and always passes it to bind, so both entry
 * points share one checking path. bind resolves the ids in a fixed order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.myaccount.nectar.mvp.PrefixSuffixEditText;
import com.selridex.uicomponents.progress.ProgressLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.firstgreatwestern.R;

public final class ProgressFormBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PrefixSuffixEditText amountInput;

  /**
   * Guidelines are looked up by id like any other child, so bind fails unless the layout gives
   * both guidelines these ids.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ProgressFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ProgressLayout progressLayout, @NonNull TextView titleText,
      @NonNull PrefixSuffixEditText amountInput, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView subtitleText,
      @NonNull TextInputLayout inputLayout, @NonNull ImageView iconImage,
      @NonNull Button cancelButton, @NonNull Space spacer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.inputLayout = inputLayout;
    this.iconImage = iconImage;
    this.cancelButton = cancelButton;
    this.spacer = spacer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.progress_form_constraint, parent, false);
    // When attachToParent is true, parent must be non-null because the root is added to it
    // directly. The add happens before bind, so a missing child still throws after the root is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id set to the first child not
    // found. For example, with both cancel_button and form_footer_text absent, the message names
    // cancel_button because it is checked earlier.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amount_input;
      PrefixSuffixEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.form_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.form_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.form_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after all twelve lookups
      // have passed.
      return new ProgressFormBinding2((ConstraintLayout) rootView, submitButton, progressLayout,
          titleText, amountInput, startGuideline, endGuideline, subtitleText, inputLayout,
          iconImage, cancelButton, spacer, footerText);
    }
    // Only a break reaches here; getResourceName expands the numeric id into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
