package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector7 implements MembersInjector<ServiceHeaderDateBinding> {
    /**
     * Stores the presenter on the binding's presenter field, replacing any previous one.
     */
    public static void injectRouter(ServiceHeaderDateBinding serviceHeaderDateBinding, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        serviceHeaderDateBinding.presenter = garvoriaTypesPresenter;
    }
}
