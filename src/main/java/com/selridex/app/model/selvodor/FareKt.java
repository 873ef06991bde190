/*
 * Static price helpers over Fare objects: one fare's price, the sum of a list's prices, and the
 * cheapest fare wrapped in a one-element list. Each helper accepts a null argument and maps it to
 * a fixed result instead of throwing.
 */
package com.selridex.app.model.selvodor;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FareKt {
    public static final String FARE_TYPE_FLEXI = "FL1";
    private static final String FARE_NAME_ADVANCE = "Advance";

    public static final double getPriceOrZero(Fare fare) {
        return fare != null ? fare.getPrice() : 0.0d;
    }

    /**
     * A null or empty list gives 0.0; the list elements themselves are read without a null check.
     */
    public static final double getTotalPriceOrZero(List<Fare> fares) {
        double totalPrice = 0.0d;
        if (fares != null) {
            Iterator iterator = fares.iterator();
            while (iterator.hasNext()) {
                Fare fare = (Fare) iterator.next();
                totalPrice += fare.getPrice();
            }
        }
        return totalPrice;
    }

    public static final double getTotalPriceOrMax(List<Fare> fares) {
        // A null list yields Double.MAX_VALUE, no smaller than any finite total, while an empty
        // list still yields 0.0.
        double totalPrice = fares != null ? 0.0d : Double.MAX_VALUE;
        if (fares != null) {
            Iterator iterator = fares.iterator();
            while (iterator.hasNext()) {
                Fare fare = (Fare) iterator.next();
                totalPrice += fare.getPrice();
            }
        }
        return totalPrice;
    }

    public static final List<Fare> listOfCheapestFare(List<Fare> fares) {
        Fare cheapestFare;
        if (fares != null) {
            Iterator iterator = fares.iterator();
            if (iterator.hasNext()) {
                cheapestFare = (Fare) iterator.next();
                if (iterator.hasNext()) {
                    double cheapestPrice = cheapestFare.getPrice();
                    do {
                        Fare cheaper = (Fare) iterator.next();
                        double cheaperPrice = cheaper.getPrice();
                        // The running choice is replaced only by a strictly lower price, so ties
                        // keep the earlier fare: prices 30, 20, 20 select the second element.
                        if (Double.compare(cheapestPrice, cheaperPrice) > 0) {
                            cheapestFare = cheaper;
                            cheapestPrice = cheaperPrice;
                        }
                    } while (iterator.hasNext());
                }
            } else {
                cheapestFare = null;
            }
            Fare fare = cheapestFare;
            if (fare != null) {
                return CollectionsKt.listOf(fare);
            }
        }
        // Reached for a null or empty list.
        return null;
    }
}
