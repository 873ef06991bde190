package app.obteza;

import s60.b_2;

public final class BookingMembersInjector3 implements b_2<ChooseGarvoriaFragment> {
    /**
     * Stores the contract as the fragment's presenter; any prior value is replaced.
     */
    public static void injectCallbacks(ChooseGarvoriaFragment chooseGarvoriaFragment, GarvoriaTypesContract garvoriaTypesContract) {
        chooseGarvoriaFragment.presenter = garvoriaTypesContract;
    }
}
