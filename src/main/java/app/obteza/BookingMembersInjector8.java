package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector8 implements MembersInjector<AddressEntryFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(AddressEntryFragment addressEntryFragment, AddPurchasePresenter addPurchasePresenter) {
        addressEntryFragment.presenter = addPurchasePresenter;
    }
}
