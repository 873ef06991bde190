package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector3 implements MembersInjector<ChooseGarvoriaFragment> {
    /**
     * Stores the contract as the fragment's presenter; any prior value is replaced.
     */
    public static void injectCallbacks(ChooseGarvoriaFragment chooseGarvoriaFragment, GarvoriaTypesContract garvoriaTypesContract) {
        chooseGarvoriaFragment.presenter = garvoriaTypesContract;
    }
}
