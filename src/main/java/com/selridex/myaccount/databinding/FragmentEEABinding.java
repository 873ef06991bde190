/*
 * Holds the root LinearLayout of the fragment_e_e_a layout, one subtitle TextView and five
 * EditTexts as final fields, all set once by a private constructor. inflate builds the view tree
 * and passes its root to bind. bind looks up the six children in a fixed order and returns the
 * holder only if all are found. Otherwise it throws a NullPointerException that names the first id
 * it could not find.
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
 * View binding of the fragment_e_e_a layout.
 */
public final class FragmentEEABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is
   * non-null for the life of the object.
   */
  private FragmentEEABinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText, @NonNull EditText firstInput, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull EditText editText5) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.firstInput = firstInput;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEEABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params; the view is then
    // added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_e_e_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEEABinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order subtitleText, firstInput, editText2 to editText5, and the first
    // null breaks out. If both editText3 and editText5 are missing, id still holds R.id.editText3,
    // so only that one is reported.
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type fails with a
      // ClassCastException even when all six children are present.
      return new FragmentEEABinding((LinearLayout) rootView, subtitleText, firstInput, editText2, editText3, editText4, editText5);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
