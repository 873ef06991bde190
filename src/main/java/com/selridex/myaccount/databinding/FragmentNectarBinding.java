/*
 * Binds the fragment_nectar layout. It exposes a Material TextInputLayout, a PrefixSuffixEditText,
 * two Buttons and a ProgressLayout under a LinearLayout root. inflate creates the tree and passes
 * it to bind, which looks up each id in turn. bind builds the holder only when all five are
 * present and otherwise throws, naming the first missing id.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.myaccount.nectar.mvp.PrefixSuffixEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_nectar layout.
 */
public final class FragmentNectarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * inputLayout and editText are looked up separately from the root, so each needs its own id;
   * finding one does not find the other.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Typed as the custom PrefixSuffixEditText, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final PrefixSuffixEditText editText;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Private, so callers must go through inflate or bind, which both check every view before
   * calling it.
   */
  private FragmentNectarBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull PrefixSuffixEditText editText, @NonNull Button addCardButton, @NonNull Button skipButton, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.addCardButton = addCardButton;
    this.skipButton = skipButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNectarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach is false; the conditional addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nectar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNectarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failed id. If
    // addCardButton is missing, skipButton and progressLayout are never searched for and the
    // message names addCardButton.
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      // The generic result is cast to PrefixSuffixEditText on assignment, so a plain EditText
      // under this id throws ClassCastException rather than taking the missing-id path.
      PrefixSuffixEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.addCardButton;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must itself be a LinearLayout, or the cast
      // throws.
      return new FragmentNectarBinding((LinearLayout) rootView, inputLayout, editText, addCardButton, skipButton, progressLayout);
    }
    // Reached only through a break; the int id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
