/*
 * Stores the given GarvoriaTypesPresenter in the ServiceHeaderDateBinding's presenter field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector7 {
    public static void injectRouter(ServiceHeaderDateBinding serviceHeaderDateBinding, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        serviceHeaderDateBinding.presenter = garvoriaTypesPresenter;
    }
}
