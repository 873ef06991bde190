/*
 * Marks the alerts screen presenter as Trackable, adding no methods.
 */
package selmeza;

import tracking.Trackable;

public interface SelmeZaView extends Trackable {
}
