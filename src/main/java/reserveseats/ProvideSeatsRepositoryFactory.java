/*
 * Dagger factory for SeatFilterListener that needs no other dependency; it calls
 * ReserveSeatsModule.provideView on the stored module.
 */
package reserveseats;

import app.reserveseats.SeatFilterListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSeatsRepositoryFactory implements Factory<SeatFilterListener> {
    private final ReserveSeatsModule module;

    public ProvideSeatsRepositoryFactory(ReserveSeatsModule module) {
        this.module = module;
    }

    public static ProvideSeatsRepositoryFactory create(ReserveSeatsModule module) {
        return new ProvideSeatsRepositoryFactory(module);
    }

    public static SeatFilterListener provide(ReserveSeatsModule module) {
        return provideNonNull(module);
    }

    /**
     * provide only forwards here. A null from provideView throws NullPointerException rather than
     * being returned.
     */
    public static SeatFilterListener provideNonNull(ReserveSeatsModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SeatFilterListener get() {
        return provide(module);
    }
}
