/*
 * Binds the edit_form layout: inflate creates it and bind looks up six EditText inputs, an
 * ImageView and five TextView labels beneath the root, in a fixed order. The first ID not found
 * stops the lookups and becomes the exception message. A successful bind yields a holder whose
 * public final fields are all set and whose getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for LayoutIds.edit_form
 *
 */
public final class EditFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText fifthInput;

  public final EditText firstInput;

  public final EditText fourthInput;

  public final ImageView icon;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final EditText secondInput;

  public final EditText sixthInput;

  public final EditText thirdInput;

  /**
   * Arguments run inputs first, then the icon, then the labels, which is not the field order
   * above; bind passes them this way.
   */
  private EditFormBinding(ConstraintLayout rootView, EditText firstInput, EditText secondInput,
      EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput,
      ImageView icon, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from the parent, then
    // attaches only when asked and only before bind searches the children.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditFormBinding bind(View rootView) {
    // Holds the ID of the lookup in progress; a break out of the block leaves it at the first
    // absent view for the message below.
    int id;
    missingId: {
      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.sixth_input;
      EditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.edit_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.edit_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.edit_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.edit_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // labelFive is found under form_label, not under a numbered edit label ID, so this lookup
      // follows that ID if the layout changes.
      id = R.id.form_label;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeed; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EditFormBinding((ConstraintLayout) rootView, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, icon, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Only a break reaches this point; getResourceName turns the stored numeric ID into a readable
    // name, and the lookup throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
