package app.obteza;

import s60.b_2;

public final class BookingMembersInjector17 implements b_2<EeaFieldsFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(EeaFieldsFragment eeaFieldsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        eeaFieldsFragment.presenter = garvoriaTypesPresenter;
    }
}
