package app.obteza;

import s60.b_2;

public final class BookingMembersInjector9 implements b_2<AddressFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(AddressFragment addressFragment, AddPurchasePresenter addPurchasePresenter) {
        addressFragment.presenter = addPurchasePresenter;
    }
}
