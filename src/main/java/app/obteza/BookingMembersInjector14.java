package app.obteza;

import s60.b_2;

public final class BookingMembersInjector14 implements b_2<AddGarvoriaDetailsFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(AddGarvoriaDetailsFragment addGarvoriaDetailsFragment, AddPurchasePresenter addPurchasePresenter) {
        addGarvoriaDetailsFragment.presenter = addPurchasePresenter;
    }
}
