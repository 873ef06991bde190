package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector16 implements MembersInjector<GarvoriaAddressFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(GarvoriaAddressFragment garvoriaAddressFragment, AddPurchasePresenter addPurchasePresenter) {
        garvoriaAddressFragment.presenter = addPurchasePresenter;
    }
}
