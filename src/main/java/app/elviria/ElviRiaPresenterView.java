/*
 * Presenter contract for a delivery options screen, built on BaseTicketView. It submits updated
 * options with a report title, loads the customer and opens an address picker. It also reports
 * saved addresses, address errors that carry the old value, and delivery errors.
 */
package app.elviria;

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsRequest;

import app.rail.delivery.SeasonElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsRequest;
import app.rail.delivery.UpdateSeasonElviRiaOptionsRequest;
import app.rail.net.BaseTicketView;

public interface ElviRiaPresenterView extends BaseTicketView {

    void submitDeliveryOptions(UpdateDeliveryOptionsRequest model, String reportTitle);

    void showAddressError(ElviRiaOptionsRequest requestModel, String oldValue);

    void showDeliveryError(String title, String message);

    void showAddressSaved(UpdateSeasonElviRiaOptionsRequest requestModel, String action);

    void showAddressPicker(SeasonElviRiaOptionsRequest solvaTixRequest);

    void loadCustomer();

}
