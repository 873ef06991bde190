/*
 * Binds the silver_add_new_card layout, exposing a LinearLayout cardForm and an ImageView
 * expandIcon beneath a LinearLayout root. inflate builds the tree and calls bind, which looks up
 * both children and returns a binding only when both exist.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_add_new_card layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardForm;

  @NonNull
  public final ImageView expandIcon;

  private SilverAddNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardForm,
      @NonNull ImageView expandIcon) {
    this.rootView = rootView;
    this.cardForm = cardForm;
    this.expandIcon = expandIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so inflate returns the layout's root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.silver_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddNewCardBinding bind(@NonNull View rootView) {
    int id;
    // cardForm is searched first, so if both views are absent the message names cardForm.
    missingId: {
      id = R.id.cardForm;
      LinearLayout v_cardForm = ViewBindings.findChildViewById(rootView, id);
      if (v_cardForm == null) {
        break missingId;
      }
      LinearLayout cardForm = v_cardForm;

      id = R.id.expandIcon;
      ImageView v_expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (v_expandIcon == null) {
        break missingId;
      }
      ImageView expandIcon = v_expandIcon;

      return new SilverAddNewCardBinding((LinearLayout) rootView, cardForm, expandIcon);
    }
    // Runs only after a break, with id set to whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
