package app.obteza;

import s60.b_2;

public final class BookingMembersInjector6 implements b_2<GarvoriaInfoFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(GarvoriaInfoFragment garvoriaInfoFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaInfoFragment.presenter = garvoriaTypesPresenter;
    }
}
