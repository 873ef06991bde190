/*
 * Marker interface that adds nothing beyond BaseTicketView for the payment feature.
 */
package app.payments.feature;

import app.rail.net.BaseTicketView;

public interface PaymentFeature extends BaseTicketView {

}
