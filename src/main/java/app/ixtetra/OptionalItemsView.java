/*
 * Display contract for optional basket extras, built on ViewCreatedListener. Both show methods
 * take the full optional item list, a passenger, an adults-at-zero flag and an available basket
 * item count. The per-passenger one also takes prepared ExpandableGroup rows, and it takes an
 * associated basket item id where the other takes a basket id. The remaining methods show
 * additional options, toggle submit, refresh the basket or report an error by view id.
 */
package app.ixtetra;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import java.util.ArrayList;
import java.util.List;

import app.navigation3.ViewCreatedListener;
import ui.list.ExpandableGroup;

public interface OptionalItemsView extends ViewCreatedListener {

    void showOptionalItems(ArrayList<BasketOptionalItem> optionalItems, PassengerInfo primaryPassengerInfo, boolean adultsAtZero, int availableBasketItemsCount, String basketId);

    void showOptionalItemsForPassenger(List<? extends ExpandableGroup> optionalItemsForUser,
                                       ArrayList<BasketOptionalItem> optionalItems,
                                       PassengerInfo passengerInfo,
                                       boolean adultsAtZero,
                                       int availableBasketItemsCount,
                                       String associatedBasketItemId);

    void showAdditionalOptions(AdditionalOptionsResponse additionalOptionsResponse);

    void setSubmitEnabled(boolean enabled);

    void refreshBasket();

    void showError(int viewId);

}
