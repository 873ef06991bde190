package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector17 implements MembersInjector<EeaFieldsFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(EeaFieldsFragment eeaFieldsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        eeaFieldsFragment.presenter = garvoriaTypesPresenter;
    }
}
