/*
 * Binds fragment_payment_cards_dialog, a ConstraintLayout root holding the paymentCardList
 * RecyclerView and a progressOverlay include. bind finds the list, then the overlay's root view,
 * wraps that root with FrameBinding.bind and builds the binding. The first id not found is named
 * in a thrown NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FrameBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_payment_cards_dialog layout.
 */
public final class FragmentPaymentCardsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentCardList;

  /**
   * This field is typed as FrameBinding, the binding made from the include's root, rather than as
   * a view.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  private FragmentPaymentCardsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView paymentCardList, @NonNull FrameBinding progressOverlay) {
    this.rootView = rootView;
    this.paymentCardList = paymentCardList;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_cards_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentCardList;
      RecyclerView paymentCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardList == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // The include root is fetched as a plain View, because FrameBinding.bind, not this class,
      // types its contents.
      View progressOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlayView == null) {
        break missingId;
      }
      FrameBinding progressOverlay = FrameBinding.bind(progressOverlayView);

      // Every argument is non-null here, matching the @NonNull fields. Because paymentCardList is
      // checked first, a layout lacking both children reports paymentCardList.
      return new FragmentPaymentCardsDialogBinding((ConstraintLayout) rootView, paymentCardList, progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
