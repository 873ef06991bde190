package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector6 implements MembersInjector<GarvoriaInfoFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(GarvoriaInfoFragment garvoriaInfoFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaInfoFragment.presenter = garvoriaTypesPresenter;
    }
}
