/*
 * Binds the refund evidence section: a ConstraintLayout root holding a refund request header,
 * three list rows, two dividers, an image view, a guideline, a nested ConstraintLayout and two
 * TextView buttons. Unlike the other bindings here it has no inflate method, so callers must build
 * the layout themselves and pass its root to bind. bind checks the twelve children in a fixed
 * order and throws a NullPointerException naming the first missing id; otherwise it builds the
 * binding with all of them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.headers.SubHeaderSurface;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundEvidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView destructionEvidenceTitle;

  /**
   * dividerItemViewReasonForRefund and dividerItemViewTicketLastUsed share the ListDividerSurface
   * type, so bind tells them apart only by their ids.
   */
  @NonNull
  public final ListDividerSurface dividerItemViewReasonForRefund;

  @NonNull
  public final ListDividerSurface dividerItemViewTicketLastUsed;

  @NonNull
  public final ImageView goldCardImageView;

  /**
   * Found under the id guideline2; the field name plays no part in the lookup, so the layout must
   * keep that id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SubHeaderSurface headerRefundRequest;

  /**
   * A second ConstraintLayout nested inside the root and found by id, distinct from the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemViewEvidenceForDestruction;

  /**
   * bind requires all three ListItemView rows, so a screen that does not use one must keep it in
   * the layout and hide it rather than remove it.
   */
  @NonNull
  public final ListItemView itemViewGoldCardReturnMethod;

  @NonNull
  public final ListItemView itemViewReasonForRefund;

  @NonNull
  public final ListItemView itemViewTicketLastUsedDate;

  /**
   * replaceImageButton and uploadImageButton are typed as TextView; the layout may declare any
   * TextView subclass for them, since the assignment only needs a TextView.
   */
  @NonNull
  public final TextView replaceImageButton;

  @NonNull
  public final TextView uploadImageButton;

  private RefundEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView destructionEvidenceTitle,
      @NonNull ListDividerSurface dividerItemViewReasonForRefund,
      @NonNull ListDividerSurface dividerItemViewTicketLastUsed,
      @NonNull ImageView goldCardImageView, @NonNull Guideline guideline,
      @NonNull SubHeaderSurface headerRefundRequest,
      @NonNull ConstraintLayout itemViewEvidenceForDestruction,
      @NonNull ListItemView itemViewGoldCardReturnMethod,
      @NonNull ListItemView itemViewReasonForRefund,
      @NonNull ListItemView itemViewTicketLastUsedDate, @NonNull TextView replaceImageButton,
      @NonNull TextView uploadImageButton) {
    this.rootView = rootView;
    this.destructionEvidenceTitle = destructionEvidenceTitle;
    this.dividerItemViewReasonForRefund = dividerItemViewReasonForRefund;
    this.dividerItemViewTicketLastUsed = dividerItemViewTicketLastUsed;
    this.goldCardImageView = goldCardImageView;
    this.guideline = guideline;
    this.headerRefundRequest = headerRefundRequest;
    this.itemViewEvidenceForDestruction = itemViewEvidenceForDestruction;
    this.itemViewGoldCardReturnMethod = itemViewGoldCardReturnMethod;
    this.itemViewReasonForRefund = itemViewReasonForRefund;
    this.itemViewTicketLastUsedDate = itemViewTicketLastUsedDate;
    this.replaceImageButton = replaceImageButton;
    this.uploadImageButton = uploadImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view whose tree is already built; the cast at the end requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public static RefundEvidenceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break carries out the failing id. For example, a layout
    // missing headerRefundRequest passes the five lookups before it, and the error names
    // headerRefundRequest.
    missingId: {
      id = R.id.destructionEvidenceTitle;
      TextView destructionEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (destructionEvidenceTitle == null) {
        break missingId;
      }

      id = R.id.dividerItemViewReasonForRefund;
      // The generic lookup casts to ListDividerSurface on assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      ListDividerSurface dividerItemViewReasonForRefund = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemViewReasonForRefund == null) {
        break missingId;
      }

      id = R.id.dividerItemViewTicketLastUsed;
      ListDividerSurface dividerItemViewTicketLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemViewTicketLastUsed == null) {
        break missingId;
      }

      id = R.id.goldCardImageView;
      ImageView goldCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (goldCardImageView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerRefundRequest;
      SubHeaderSurface headerRefundRequest = ViewBindings.findChildViewById(rootView, id);
      if (headerRefundRequest == null) {
        break missingId;
      }

      id = R.id.itemViewEvidenceForDestruction;
      ConstraintLayout itemViewEvidenceForDestruction = ViewBindings.findChildViewById(rootView, id);
      if (itemViewEvidenceForDestruction == null) {
        break missingId;
      }

      id = R.id.itemViewGoldCardReturnMethod;
      ListItemView itemViewGoldCardReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemViewGoldCardReturnMethod == null) {
        break missingId;
      }

      id = R.id.itemViewReasonForRefund;
      ListItemView itemViewReasonForRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReasonForRefund == null) {
        break missingId;
      }

      id = R.id.itemViewTicketLastUsedDate;
      ListItemView itemViewTicketLastUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTicketLastUsedDate == null) {
        break missingId;
      }

      id = R.id.replaceImageButton;
      TextView replaceImageButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceImageButton == null) {
        break missingId;
      }

      id = R.id.uploadImageButton;
      TextView uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      // All twelve children were found. They are passed in constructor order, where the three
      // ListItemView and the two ListDividerSurface arguments could be swapped without a compile
      // error.
      return new RefundEvidenceBinding((ConstraintLayout) rootView, destructionEvidenceTitle,
          dividerItemViewReasonForRefund, dividerItemViewTicketLastUsed, goldCardImageView,
          guideline, headerRefundRequest, itemViewEvidenceForDestruction,
          itemViewGoldCardReturnMethod, itemViewReasonForRefund, itemViewTicketLastUsedDate,
          replaceImageButton, uploadImageButton);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
