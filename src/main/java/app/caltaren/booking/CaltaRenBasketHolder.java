/*
 * Keeps basket data in static fields shared by the whole process. The single INSTANCE adds only a
 * getter and setter for items, and both read and write that same static field.
 */
package app.caltaren.booking;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;

import java.util.ArrayList;

import app.booking.model3.CaltaRenExtras;

public final class CaltaRenBasketHolder {
    public static ArrayList<CaltaRenExtras> selectedOptions;
    public static ArrayList<CaltaRenExtras> items;
    public static PassengerInfo passengerInfo;
    public static final CaltaRenBasketHolder INSTANCE = new CaltaRenBasketHolder();

    public static final int MAX_PASSENGERS = 8;

    private CaltaRenBasketHolder() {
    }

    public final ArrayList<CaltaRenExtras> getItems() {
        return items;
    }

    public final void setItems(ArrayList<CaltaRenExtras> items) {
        CaltaRenBasketHolder.items = items;
    }
}
