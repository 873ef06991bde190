package app.obteza;

import s60.b_2;

public final class BookingMembersInjector11 implements b_2<PassportDetailsFragment> {
    /**
     * Assigns the presenter to the fragment's viewModel field, not a presenter field.
     */
    public static void injectRouter(PassportDetailsFragment passportDetailsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        passportDetailsFragment.viewModel = garvoriaTypesPresenter;
    }
}
