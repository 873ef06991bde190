package app.obteza;

import s60.b_2;

public final class BookingMembersInjector19 implements b_2<GarvoriaDetailsFragment4> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(GarvoriaDetailsFragment4 garvoriaDetailsFragment4, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaDetailsFragment4.presenter = garvoriaTypesPresenter;
    }
}
