package app.obteza;

import s60.b_2;

public final class BookingMembersInjector implements b_2<GarvoriaDetailsFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(GarvoriaDetailsFragment garvoriaDetailsFragment, AddPurchasePresenter addPurchasePresenter) {
        garvoriaDetailsFragment.presenter = addPurchasePresenter;
    }
}
