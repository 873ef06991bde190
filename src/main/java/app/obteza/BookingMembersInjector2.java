package app.obteza;

import s60.b_2;

public final class BookingMembersInjector2 implements b_2<ExistingGarvoriaFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(ExistingGarvoriaFragment existingGarvoriaFragment, AddPurchasePresenter addPurchasePresenter) {
        existingGarvoriaFragment.presenter = addPurchasePresenter;
    }
}
