/*
 * Binds a dialog layout with a ConstraintLayout root to a card list, a title header and a progress
 * overlay held as a nested FrameBinding. inflate creates the layout without attaching it, adds it
 * to parent when asked, then calls bind. bind resolves the list, then the overlay, then the title,
 * and throws naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.headers.SubHeaderSingleLineSurface;

import app.ui.binding.FrameBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentCardList;

  /**
   * A nested binding built by FrameBinding.bind from the view at R.id.progressOverlay, not the
   * view itself.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final SubHeaderSingleLineSurface titleLabel;

  private PaymentCardsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentCardList, @NonNull FrameBinding progressOverlay,
      @NonNull SubHeaderSingleLineSurface titleLabel) {
    this.rootView = rootView;
    this.paymentCardList = paymentCardList;
    this.progressOverlay = progressOverlay;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_cards_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentCardList;
      RecyclerView paymentCardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCardList == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // The overlay is bound before the title is searched for. An exception from FrameBinding.bind
      // therefore leaves this method before the title check, and it is not turned into a
      // missing-ID message.
      FrameBinding binding__progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.titleLabel;
      // The cast checks the found view's class; a view with this ID of any other class gives a
      // ClassCastException, not the missing-ID error.
      SubHeaderSingleLineSurface titleLabel = (SubHeaderSingleLineSurface) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new PaymentCardsDialogBinding((ConstraintLayout) rootView, paymentCardList,
          binding__progressOverlay, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
