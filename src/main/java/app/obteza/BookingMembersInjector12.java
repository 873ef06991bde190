package app.obteza;

import s60.b_2;

public final class BookingMembersInjector12 implements b_2<GarvoriaDetailsFragment3> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(GarvoriaDetailsFragment3 garvoriaDetailsFragment3, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaDetailsFragment3.presenter = garvoriaTypesPresenter;
    }
}
