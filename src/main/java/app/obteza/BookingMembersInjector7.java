package app.obteza;

import s60.b_2;

public final class BookingMembersInjector7 implements b_2<ServiceHeaderDateBinding> {
    /**
     * Stores the presenter on the binding's presenter field, replacing any previous one.
     */
    public static void injectRouter(ServiceHeaderDateBinding serviceHeaderDateBinding, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        serviceHeaderDateBinding.presenter = garvoriaTypesPresenter;
    }
}
