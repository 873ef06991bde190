package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector implements MembersInjector<GarvoriaDetailsFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(GarvoriaDetailsFragment garvoriaDetailsFragment, AddPurchasePresenter addPurchasePresenter) {
        garvoriaDetailsFragment.presenter = addPurchasePresenter;
    }
}
