/*
 * Contract for loading smartcard data and ITSO locations for a ticket view.
 */
package app.welvimex.presenter;

import app.rail.net.BaseTicketView;

public interface ItsoPresenter extends BaseTicketView {

    void fetchSmartcard(final String targetUrl, final String cardData);

    void fetchLocations();
}
