package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector9 implements MembersInjector<AddressFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(AddressFragment addressFragment, AddPurchasePresenter addPurchasePresenter) {
        addressFragment.presenter = addPurchasePresenter;
    }
}
