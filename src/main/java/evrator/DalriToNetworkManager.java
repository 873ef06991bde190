/*
 * Adds to BaseTicketView two customer-detail calls: requesting them for a user context, and
 * posting a value with a season request and user detail.
 */
package evrator;

import app.booking.model2.SeasonUserDetail;
import app.rail.net.BaseTicketView;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest;

public interface DalriToNetworkManager extends BaseTicketView {
    void requestCustomerDetails(String userContext);

    void postCustomerDetails(String value, SeasonDetailsRequest seasonDetailsRequest, SeasonUserDetail userDetail);
}
