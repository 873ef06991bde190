package app.obteza;

import s60.b_2;

public final class BookingMembersInjector15 implements b_2<GarvoriaDeliveryFragment> {
    /**
     * Stores the contract as the fragment's presenter; any prior value is replaced.
     */
    public static void injectCallbacks(GarvoriaDeliveryFragment garvoriaDeliveryFragment, GarvoriaTypesContract garvoriaTypesContract) {
        garvoriaDeliveryFragment.presenter = garvoriaTypesContract;
    }
}
