/*
 * Holds a travelcard selection in static fields that any code loading the class shares: chosen
 * journeys, passenger info and optional basket items, each null until assigned. The private
 * constructor leaves INSTANCE as the only instance.
 */
package travelcard;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

import ui.list.ExpandableGroup;

public final class SelectionState {
    public static final SelectionState INSTANCE = new SelectionState();
    public static final int maxOptionalItems = 8;

    public static List<ExpandableGroup> selectedJourneys;
    public static PassengerInfo passengerInfo;
    public static ArrayList<BasketOptionalItem> optionalItems;

    private SelectionState() {
    }
}
