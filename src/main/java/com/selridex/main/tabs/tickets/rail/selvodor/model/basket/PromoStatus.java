/*
 * Five promo states: applied, removed, an error variant of each, and NONE.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

public enum PromoStatus {
    PROMOAPPLIED,
    PROMOREMOVED,
    PROMOAPPLIEDERROR,
    PROMOREMOVEDERROR,
    NONE
}
