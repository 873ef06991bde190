/*
 * Stores the given GarvoriaTypesContract directly in the ChooseGarvoriaFragment's presenter field.
 */
package app.obteza;


public final class BookingMembersInjector3 {
    public static void injectCallbacks(ChooseGarvoriaFragment chooseGarvoriaFragment, GarvoriaTypesContract garvoriaTypesContract) {
        chooseGarvoriaFragment.presenter = garvoriaTypesContract;
    }
}
