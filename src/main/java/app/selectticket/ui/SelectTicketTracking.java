/*
 * Screen tracking plus click and basket-delete error events for ticket selection.
 */
package app.selectticket.ui;

import tracking.Trackable;

public interface SelectTicketTracking extends Trackable {

  void trackSingleClick();

  void trackSingleDetailsClick();

  void trackSingleOptionsClick();

  void trackDoubleClick();

  void trackDoubleDetailsClick();

  void trackDeleteBasketError();
}
