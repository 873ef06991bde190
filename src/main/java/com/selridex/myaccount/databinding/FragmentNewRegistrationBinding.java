/*
 * Binds the fragment_new_registration layout. It collects an included header, an icon, a details
 * group, six passenger CheckBoxes, a label for the second one, two footer TextViews and an action
 * Button under a LinearLayout root. inflate builds the tree and calls bind, the only caller of the
 * private constructor. bind looks up thirteen ids in a fixed order. The included header is found
 * as a plain View and then handed to RegistrationBackHeaderBinding.bind, so its contents are bound
 * by that class, not here. Any missing id stops binding with a NullPointerException that names it.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_new_registration layout.
 */
public final class FragmentNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View; its own fields come from
   * RegistrationBackHeaderBinding.bind, called on the view found under this id.
   */
  @NonNull
  public final RegistrationBackHeaderBinding includedDetails;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final CheckBox passengerCheckBox1;

  @NonNull
  public final CheckBox passengerCheckBox2;

  /**
   * A separate TextView lookup; only passengerCheckBox2 has a label bound here, and it is required
   * like every other field.
   */
  @NonNull
  public final TextView passengerCheckBox2Label;

  @NonNull
  public final CheckBox passengerCheckBox3;

  @NonNull
  public final CheckBox passengerCheckBox4;

  @NonNull
  public final CheckBox passengerCheckBox5;

  @NonNull
  public final CheckBox passengerCheckBox6;

  @NonNull
  public final TextView footerPrimaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button actionButton;

  /**
   * Takes the nested header binding already built by bind, so constructing this holder never
   * touches the header's views.
   */
  private FragmentNewRegistrationBinding(@NonNull LinearLayout rootView, @NonNull RegistrationBackHeaderBinding includedDetails, @NonNull ImageView iconContainer, @NonNull LinearLayout detailsLayout, @NonNull CheckBox passengerCheckBox1, @NonNull CheckBox passengerCheckBox2, @NonNull TextView passengerCheckBox2Label, @NonNull CheckBox passengerCheckBox3, @NonNull CheckBox passengerCheckBox4, @NonNull CheckBox passengerCheckBox5, @NonNull CheckBox passengerCheckBox6, @NonNull TextView footerPrimaryText, @NonNull TextView footerText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.includedDetails = includedDetails;
    this.iconContainer = iconContainer;
    this.detailsLayout = detailsLayout;
    this.passengerCheckBox1 = passengerCheckBox1;
    this.passengerCheckBox2 = passengerCheckBox2;
    this.passengerCheckBox2Label = passengerCheckBox2Label;
    this.passengerCheckBox3 = passengerCheckBox3;
    this.passengerCheckBox4 = passengerCheckBox4;
    this.passengerCheckBox5 = passengerCheckBox5;
    this.passengerCheckBox6 = passengerCheckBox6;
    this.footerPrimaryText = footerPrimaryText;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params with attach set to false; the view is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first view that could not be
    // found. For example, with the header, icon and details present but passengerCheckBox1 absent,
    // the message names passengerCheckBox1 and the remaining ten ids are never searched.
    missingId: {
      id = R.id.includedDetails;
      // Looked up as a plain View, since it is passed to the nested binder instead of being kept.
      View includedDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (includedDetailsView == null) {
        break missingId;
      }
      // Runs before the remaining lookups; an exception thrown by this call leaves this method
      // directly, not through the missingId path below.
      RegistrationBackHeaderBinding includedDetails = RegistrationBackHeaderBinding.bind(includedDetailsView);

      id = R.id.iconContainer;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox1;
      CheckBox passengerCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox1 == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox2;
      CheckBox passengerCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox2 == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox2Label;
      // The result is cast to TextView on assignment, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      TextView passengerCheckBox2Label = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox2Label == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox3;
      CheckBox passengerCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox3 == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox4;
      CheckBox passengerCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox4 == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox5;
      CheckBox passengerCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox5 == null) {
        break missingId;
      }

      id = R.id.passengerCheckBox6;
      CheckBox passengerCheckBox6 = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckBox6 == null) {
        break missingId;
      }

      id = R.id.footerPrimaryText;
      TextView footerPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (footerPrimaryText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast to
      // pass.
      return new FragmentNewRegistrationBinding((LinearLayout) rootView, includedDetails, iconContainer, detailsLayout, passengerCheckBox1, passengerCheckBox2, passengerCheckBox2Label, passengerCheckBox3, passengerCheckBox4, passengerCheckBox5, passengerCheckBox6, footerPrimaryText, footerText, actionButton);
    }
    // Reached only via a break; the stored int id is turned into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
