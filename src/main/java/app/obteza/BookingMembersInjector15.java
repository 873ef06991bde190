/*
 * Stores the given GarvoriaTypesContract in the GarvoriaDeliveryFragment's presenter field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector15 {
    public static void injectCallbacks(GarvoriaDeliveryFragment garvoriaDeliveryFragment, GarvoriaTypesContract garvoriaTypesContract) {
        garvoriaDeliveryFragment.presenter = garvoriaTypesContract;
    }
}
