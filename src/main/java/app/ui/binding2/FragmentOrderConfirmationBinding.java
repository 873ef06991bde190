/*
 * bind looks up the basket ticket view and the two include roots in order, wrapping each include
 * root in its own binding as soon as it is found. The first id not found ends the lookups with a
 * NullPointerException naming it. loadingFlipper and getRoot give the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;

/**
 * Binds fragment_order_confirmation: the loading flipper (its root), the booking summary and the
 * action buttons (included layouts with their own bindings) and the basket ticket view.
 */
public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final BasketTicketView basketTicketView;

  @NonNull
  public final OrderConfirmationBookingSummaryBinding bookingSummary;

  /**
   * This is the same instance as rootView; it is taken by a cast, not by a lookup.
   */
  @NonNull
  public final ViewFlipper loadingFlipper;

  @NonNull
  public final OrderConfirmationButtonsBinding orderConfirmationButtons;

  private FragmentOrderConfirmationBinding(@NonNull ViewFlipper rootView, @NonNull BasketTicketView basketTicketView,
      @NonNull OrderConfirmationBookingSummaryBinding bookingSummary, @NonNull ViewFlipper loadingFlipper,
      @NonNull OrderConfirmationButtonsBinding orderConfirmationButtons) {
    this.rootView = rootView;
    this.basketTicketView = basketTicketView;
    this.bookingSummary = bookingSummary;
    this.loadingFlipper = loadingFlipper;
    this.orderConfirmationButtons = orderConfirmationButtons;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basketTicketView;
      BasketTicketView basketTicketView = ViewBindings.findChildViewById(rootView, id);
      if (basketTicketView == null) {
        break missingId;
      }

      id = R.id.bookingSummary;
      View bookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (bookingSummary == null) {
        break missingId;
      }
      // The nested bind runs before orderConfirmationButtons is looked up. If the buttons view is
      // then missing, the throw still happens and this summary binding is dropped.
      OrderConfirmationBookingSummaryBinding binding_bookingSummary = OrderConfirmationBookingSummaryBinding.bind(bookingSummary);

      // The lookup searches below the root only, so the flipper that is the root is obtained by
      // casting rootView. A root of any other type throws ClassCastException here.
      ViewFlipper loadingFlipper = (ViewFlipper) rootView;

      id = R.id.orderConfirmationButtons;
      View orderConfirmationButtons = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationButtons == null) {
        break missingId;
      }
      // orderConfirmationButtons was found as a plain View and gets its typed fields from
      // OrderConfirmationButtonsBinding.bind.
      OrderConfirmationButtonsBinding binding_orderConfirmationButtons = OrderConfirmationButtonsBinding.bind(orderConfirmationButtons);

      return new FragmentOrderConfirmationBinding((ViewFlipper) rootView, basketTicketView, binding_bookingSummary,
          loadingFlipper, binding_orderConfirmationButtons);
    }
    // For example, with basketTicketView and bookingSummary present but no
    // orderConfirmationButtons, id is R.id.orderConfirmationButtons at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
