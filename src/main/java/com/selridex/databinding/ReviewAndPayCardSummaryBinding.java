/*
 * Wraps an inflated review_and_pay_card_summary view tree and exposes its root LinearLayout plus
 * seven child views (three ImageViews, four TextViews) as final fields. Callers either call
 * inflate, which builds the tree and then defers to bind, or pass an existing root straight to
 * bind. bind looks up every child before constructing the instance, so a binding never exists with
 * a missing view.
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
 * View binding of the review_and_pay_card_summary layout, included by fragment_review_and_pay_card_selection.
 */
public final class ReviewAndPayCardSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGarvoria;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after every view has been found and checked
   * non-null.
   */
  private ReviewAndPayCardSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivGarvoria,
      @NonNull TextView tvCardName,
      @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDuration,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivGarvoria = ivGarvoria;
    this.tvCardName = tvCardName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAndPayCardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies the layout params. Attaching is done by hand below, and
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.review_and_pay_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAndPayCardSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so when a break leaves this block, id names the
    // first view not found. For example, with tvCardName absent the first three lookups succeed,
    // id holds tvCardName's ID, and the later three views are never searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView v_ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (v_ivArrow == null) {
        break missingId;
      }
      ImageView ivArrow = v_ivArrow;

      id = R.id.ivClose;
      ImageView v_ivClose = ViewBindings.findChildViewById(rootView, id);
      if (v_ivClose == null) {
        break missingId;
      }
      ImageView ivClose = v_ivClose;

      id = R.id.ivGarvoria;
      ImageView v_ivGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (v_ivGarvoria == null) {
        break missingId;
      }
      ImageView ivGarvoria = v_ivGarvoria;

      id = R.id.tvCardName;
      TextView v_tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (v_tvCardName == null) {
        break missingId;
      }
      TextView tvCardName = v_tvCardName;

      id = R.id.tvDiscountPrice;
      TextView v_tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (v_tvDiscountPrice == null) {
        break missingId;
      }
      TextView tvDiscountPrice = v_tvDiscountPrice;

      id = R.id.tvDuration;
      TextView v_tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (v_tvDuration == null) {
        break missingId;
      }
      TextView tvDuration = v_tvDuration;

      id = R.id.tvPrice;
      TextView v_tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (v_tvPrice == null) {
        break missingId;
      }
      TextView tvPrice = v_tvPrice;

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new ReviewAndPayCardSummaryBinding((LinearLayout) rootView, ivArrow, ivClose, ivGarvoria, tvCardName, tvDiscountPrice, tvDuration, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
