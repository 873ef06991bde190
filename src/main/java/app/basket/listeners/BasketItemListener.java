package app.basket.listeners;

import app.ticketservice.ServiceCardViewData;

/**
 * Taps on a service card: the card itself, its changes (the journey's legs) and its alert message.
 */
public interface BasketItemListener {
  void onServiceSelected(ServiceCardViewData data);
  void onChangesClicked(ServiceCardViewData data);
  void onAlertClicked(ServiceCardViewData data);
}
