/*
 * Binds fragment_review_and_pay: a LinearLayout root, two included sub-layouts wrapped in their
 * own binding types, a total-amount text, a pay button and a ProgressLayout. bind finds each view
 * under the root in a fixed order and passes the two included roots to the nested binding classes.
 * It stops at the first id it cannot find. Exceptions thrown inside the nested bind calls are not
 * caught and propagate out of this method unchanged.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.selridex.uicomponents.progress.ProgressLayout;

/**
 * View binding of the fragment_review_and_pay layout.
 */
public final class FragmentReviewAndPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * toolbarBinding and contentBinding hold binding objects rather than views. Their roots are the
   * views found under the toolbarBinding and contentBinding ids; use each one's getRoot to reach
   * the view.
   */
  @NonNull
  public final ReviewAndPayToolbarBinding toolbarBinding;

  @NonNull
  public final ReviewAndPayCardSummaryBinding contentBinding;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ProgressLayout progressLayout;

  private FragmentReviewAndPayBinding(@NonNull LinearLayout rootView,
      @NonNull ReviewAndPayToolbarBinding toolbarBinding,
      @NonNull ReviewAndPayCardSummaryBinding contentBinding,
      @NonNull TextView tvTotalAmount,
      @NonNull Button payButton,
      @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.contentBinding = contentBinding;
    this.tvTotalAmount = tvTotalAmount;
    this.payButton = payButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewAndPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAndPayBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View v_toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (v_toolbarBinding == null) {
        break missingId;
      }
      // The found view is handed straight to the nested binding's bind, so the field wraps the
      // included layout's root and not the view itself.
      ReviewAndPayToolbarBinding toolbarBinding = ReviewAndPayToolbarBinding.bind(v_toolbarBinding);

      id = R.id.contentBinding;
      View v_contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (v_contentBinding == null) {
        break missingId;
      }
      ReviewAndPayCardSummaryBinding contentBinding = ReviewAndPayCardSummaryBinding.bind(v_contentBinding);

      // Plain views are assigned directly from the lookup and null-checked afterwards. The id is
      // updated first so that a failure reports this view rather than the previous one.
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups passed. The root cast to LinearLayout can still fail
      // here if the layout root is another type.
      return new FragmentReviewAndPayBinding((LinearLayout) rootView, toolbarBinding, contentBinding, tvTotalAmount, payButton, progressLayout);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
