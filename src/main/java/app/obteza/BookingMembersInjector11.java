package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector11 implements MembersInjector<PassportDetailsFragment> {
    /**
     * Assigns the presenter to the fragment's viewModel field, not a presenter field.
     */
    public static void injectRouter(PassportDetailsFragment passportDetailsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        passportDetailsFragment.viewModel = garvoriaTypesPresenter;
    }
}
