/*
 * Wraps a root view that is itself a TicketExtraViewBasket, storing the one object as both basket
 * and the getRoot result. bind rejects null with a NullPointerException naming rootView and lets
 * the cast throw ClassCastException for any other type.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraViewBasket;

import androidx.viewbinding.ViewBinding;

public final class TicketExtraViewBasketBinding implements ViewBinding {
  @NonNull
  public final TicketExtraViewBasket basket;

  @NonNull
  private final TicketExtraViewBasket root;

  private TicketExtraViewBasketBinding(@NonNull TicketExtraViewBasket root,
      @NonNull TicketExtraViewBasket basket) {
    this.root = root;
    this.basket = basket;
  }

  @NonNull
  public TicketExtraViewBasket getRoot() {
    return root;
  }

  @NonNull
  public static TicketExtraViewBasketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TicketExtraViewBasket basket = (TicketExtraViewBasket) rootView;

    return new TicketExtraViewBasketBinding((TicketExtraViewBasket) rootView, basket);
  }
}
