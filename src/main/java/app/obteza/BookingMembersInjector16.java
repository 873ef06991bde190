package app.obteza;

import s60.b_2;

public final class BookingMembersInjector16 implements b_2<GarvoriaAddressFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(GarvoriaAddressFragment garvoriaAddressFragment, AddPurchasePresenter addPurchasePresenter) {
        garvoriaAddressFragment.presenter = addPurchasePresenter;
    }
}
