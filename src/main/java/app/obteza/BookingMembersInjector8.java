package app.obteza;

import s60.b_2;

public final class BookingMembersInjector8 implements b_2<AddressEntryFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(AddressEntryFragment addressEntryFragment, AddPurchasePresenter addPurchasePresenter) {
        addressEntryFragment.presenter = addPurchasePresenter;
    }
}
