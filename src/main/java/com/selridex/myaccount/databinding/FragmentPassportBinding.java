/*
 * Binds the fragment_passport layout. It exposes one label TextView and six EditTexts under a
 * LinearLayout root as final fields. inflate builds the tree and passes it to bind. bind checks
 * each id in declaration order and returns a holder only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_passport layout.
 */
public final class FragmentPassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTwo;

  /**
   * Each EditText field is looked up by its own id from the root, so removing or renaming any one
   * in the layout makes bind throw.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etGbr;

  @NonNull
  public final EditText etPassportNumber;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etGender;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private FragmentPassportBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTwo, @NonNull EditText etNumber, @NonNull EditText etGbr, @NonNull EditText etPassportNumber, @NonNull EditText etDob, @NonNull EditText etDay, @NonNull EditText etGender) {
    this.rootView = rootView;
    this.labelTwo = labelTwo;
    this.etNumber = etNumber;
    this.etGbr = etGbr;
    this.etPassportNumber = etPassportNumber;
    this.etDob = etDob;
    this.etDay = etDay;
    this.etGender = etGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach is false; adding the view by hand afterwards
    // means attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the failed id. If etDob and
    // etGender are both missing, the search stops at etDob and only that id is reported.
    missingId: {
      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etGbr;
      EditText etGbr = ViewBindings.findChildViewById(rootView, id);
      if (etGbr == null) {
        break missingId;
      }

      id = R.id.etPassportNumber;
      EditText etPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNumber == null) {
        break missingId;
      }

      id = R.id.etDob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etDay;
      // Assignment to EditText casts the generic result, so a view of another type with this id
      // throws ClassCastException rather than taking the missing-id path.
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etGender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      // Only reached when nothing broke out; the root must be a LinearLayout or this cast throws.
      return new FragmentPassportBinding((LinearLayout) rootView, labelTwo, etNumber, etGbr, etPassportNumber, etDob, etDay, etGender);
    }
    // Reached only by a break; turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
