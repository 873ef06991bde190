/*
 * Binds the progress_form layout under a FrameLayout root: three EditText inputs, a
 * ProgressLayout, a Spinner, a title, ten labels and two included sub-layouts held as their own
 * bindings. bind finds them in a fixed order and stops at the first absent ID with an exception
 * naming it. Three getters expose the inputs under other names for callers that read them that
 * way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for LayoutIds.progress_form
 *
 */
public final class ProgressFormBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Spinner countrySpinner;

  public final TextView labelEight;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelNine;

  public final TextView labelOne;

  public final TextView labelSeven;

  public final TextView labelSix;

  public final TextView labelTen;

  public final TextView labelThree;

  public final TextView labelTwo;

  /**
   * Nested binding built by ToolbarItemBinding.bind from the view found under toolbar_title.
   */
  public final ToolbarItemBinding toolbarItem;

  public final EditText emailInput;

  public final EditText nameInput;

  public final EditText phoneInput;

  /**
   * Holds what HeaderBinding2.bind returns for the footer view, not the view itself.
   */
  public final HeaderBinding2 footer;

  /**
   * Found under header_text, the same ID OptionsBinding uses for its headerText.
   */
  public final TextView titleText;

  public final ProgressLayout progressLayout;

  /**
   * bind passes its arguments in this order, which is not the field order; keep them aligned when
   * adding views.
   */
  private ProgressFormBinding(FrameLayout rootView, ToolbarItemBinding toolbarItem,
      TextView titleText, EditText nameInput, EditText emailInput, EditText phoneInput,
      ProgressLayout progressLayout, Spinner countrySpinner, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen,
      HeaderBinding2 footer) {
    this.rootView = rootView;
    this.toolbarItem = toolbarItem;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.progressLayout = progressLayout;
    this.countrySpinner = countrySpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.footer = footer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  // The names the holder-details form reads its three inputs under.
  public EditText getEtfirstname() { return nameInput; }
  public EditText getEtlastname() { return phoneInput; }
  public EditText getEtemail() { return emailInput; }

  public static ProgressFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the root gets the parent's layout params, attaching only on request
    // before bind runs.
    View root = inflater.inflate(R.layout.progress_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressFormBinding bind(View rootView) {
    // Set before each lookup so a break leaves it on the first view not found.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      View toolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItem == null) {
        break missingId;
      }
      // ToolbarItemBinding.bind searches beneath this view; an absent inner view throws from there
      // with its own ID, and later lookups here are skipped.
      ToolbarItemBinding binding_toolbarItem = ToolbarItemBinding.bind(toolbarItem);

      id = R.id.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.progress_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.progress_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.progress_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.progress_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.progress_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.progress_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.progress_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // labelEight is found under form_label, not progress_label_eight; EditFormBinding looks up
      // the same ID for its labelFive.
      id = R.id.form_label;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.progress_label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.progress_label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is passed to HeaderBinding2.bind, and the holder stores the result.
      HeaderBinding2 binding_footer = HeaderBinding2.bind(footer);

      // Runs only after all lookups succeed; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new ProgressFormBinding((FrameLayout) rootView, binding_toolbarItem, titleText, nameInput, emailInput, phoneInput, progressLayout, countrySpinner, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, binding_footer);
    }
    // Reached only by a break; getResourceName turns the stored ID into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
