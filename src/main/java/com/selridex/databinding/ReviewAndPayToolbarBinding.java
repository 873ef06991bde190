/*
 * Binds the review_and_pay_toolbar layout: its LinearLayout root, a back ImageView and a title
 * TextView. inflate creates the tree and hands it to bind, which resolves both children and either
 * returns a fully populated binding or throws naming the absent view.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the review_and_pay_toolbar layout, included by fragment_review_and_pay_card_selection.
 */
public final class ReviewAndPayToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ReviewAndPayToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAndPayToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false keeps root as the returned view; passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.review_and_pay_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAndPayToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBack then tvTitle; if ivBack is absent, tvTitle is not searched and the error
    // reports ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView v_ivBack = ViewBindings.findChildViewById(rootView, id);
      if (v_ivBack == null) {
        break missingId;
      }
      ImageView ivBack = v_ivBack;

      id = R.id.tvTitle;
      TextView v_tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (v_tvTitle == null) {
        break missingId;
      }
      TextView tvTitle = v_tvTitle;

      return new ReviewAndPayToolbarBinding((LinearLayout) rootView, ivBack, tvTitle);
    }
    // Reached only through a break; id still holds the failing lookup's value, which becomes its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
