/*
 * Binds the price_details layout to three ListSummaryCompactView fields under a FrameLayout root.
 * inflate creates the tree and calls bind. bind looks up totalPaid, adminFee and refundAmount in
 * that order and constructs the binding only when all three resolve. The first absent id ends the
 * search, and its resource name goes into the thrown exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.selridex.designcomponents.listview.ListSummaryCompactView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the price_details layout: what was paid, the admin fee and the refund amount.
 */
public final class PriceDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListSummaryCompactView totalPaid;

  @NonNull
  public final ListSummaryCompactView adminFee;

  @NonNull
  public final ListSummaryCompactView refundAmount;

  private PriceDetailsBinding(@NonNull FrameLayout rootView, @NonNull ListSummaryCompactView totalPaid, @NonNull ListSummaryCompactView adminFee, @NonNull ListSummaryCompactView refundAmount) {
    this.rootView = rootView;
    this.totalPaid = totalPaid;
    this.adminFee = adminFee;
    this.refundAmount = refundAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the branch below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still names the failed view.
    int id;
    missingId: {
      // All three children share one type, so only their ids tell them apart; swapping ids in the
      // layout would swap which view each field holds, with no error.
      id = R.id.totalPaid;
      ListSummaryCompactView totalPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPaid == null) {
        break missingId;
      }

      id = R.id.adminFee;
      ListSummaryCompactView adminFee = ViewBindings.findChildViewById(rootView, id);
      if (adminFee == null) {
        break missingId;
      }

      id = R.id.refundAmount;
      ListSummaryCompactView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PriceDetailsBinding((FrameLayout) rootView, totalPaid, adminFee, refundAmount);
    }
    // E.g. with totalPaid present and adminFee absent, id is R.id.adminFee and refundAmount is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
