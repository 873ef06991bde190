/*
 * Dagger factory that exposes a SeatReservationPresentationImpl as SeatReservationPresentation via
 * ReserveSeatsModule.bindPresentation. The implementation is resolved from its provider each time
 * get() runs, then passed through the module.
 */
package reserveseats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seatreservation.SeatReservationPresentation;
import seatreservation.SeatReservationPresentationImpl;

public final class ProvideSeatsModelFactory implements Factory<SeatReservationPresentation> {
    private final ReserveSeatsModule module;
    private final Provider<SeatReservationPresentationImpl> sourceProvider;

    public ProvideSeatsModelFactory(ReserveSeatsModule module, Provider<SeatReservationPresentationImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ProvideSeatsModelFactory create(ReserveSeatsModule module, Provider<SeatReservationPresentationImpl> sourceProvider) {
        return new ProvideSeatsModelFactory(module, sourceProvider);
    }

    public static SeatReservationPresentation provide(ReserveSeatsModule module, Provider<SeatReservationPresentationImpl> sourceProvider) {
        return provideNonNull(module, sourceProvider.get());
    }

    /**
     * Takes an already resolved implementation, so it can be called directly without a provider. A
     * null from bindPresentation throws NullPointerException with the message below.
     */
    public static SeatReservationPresentation provideNonNull(ReserveSeatsModule module, SeatReservationPresentationImpl source) {
        return Preconditions.checkNotNull(module.bindPresentation(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SeatReservationPresentation get() {
        return provide(module, sourceProvider);
    }
}
