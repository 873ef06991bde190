/*
 * Six delivery kinds, ranging from same-day and expedited to electronic delivery and
 * ship-to-store.
 */
package app.payment3;

public enum DeliveryType {
    SAME_DAY,
    EXPEDITED,
    PRIORITY,
    GROUND,
    ELECTRONIC_DELIVERY,
    SHIP_TO_STORE
}
