/*
 * Binds the silver_card_layout layout, exposing its selectionButton RadioButton beside the root
 * LinearLayout. inflate builds the tree and hands it to bind, which throws if the button is not
 * found below the root.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_card_layout layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton selectionButton;

  private SilverCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton selectionButton) {
    this.rootView = rootView;
    this.selectionButton = selectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.silver_card_layout, parent, false);
    // Attaching happens only through this addView, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectionButton;
      // Only views below rootView are searched. The generic result is cast to RadioButton on
      // assignment, so a view with the same id but of another class throws ClassCastException.
      RadioButton v_selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (v_selectionButton == null) {
        break missingId;
      }
      RadioButton selectionButton = v_selectionButton;

      return new SilverCardLayoutBinding((LinearLayout) rootView, selectionButton);
    }
    // Reached only through the break, with id holding selectionButton's id, which becomes the
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
