package app.basket.listeners;

import app.ticketservice.ServiceCardViewData;

/**
 * Per-item basket callbacks, each given the ServiceCardViewData it concerns.
 */
public interface BasketItemListener {
  void onItemSelected(ServiceCardViewData itemSelected);
  void onItemRemoved(ServiceCardViewData item);
  void onItemUpdated(ServiceCardViewData item);
}
