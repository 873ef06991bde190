package app.di.vellatia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bikecontroller.BikeReservationController;

/**
 * Supplies the BikeReservationController from the module's provideView.
 */
public final class VellaTiaControllerFactory implements Factory<BikeReservationController> {
    private final VellaTiaModule module;

    public VellaTiaControllerFactory(VellaTiaModule module) {
        this.module = module;
    }

    public static BikeReservationController proxyProvideView(VellaTiaModule instance) {
        return provideView(instance);
    }

    public static VellaTiaControllerFactory create(VellaTiaModule module) {
        return new VellaTiaControllerFactory(module);
    }

    /**
     * A null view from the module throws NullPointerException rather than being injected.
     */
    public static BikeReservationController provideView(VellaTiaModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BikeReservationController get() {
        return proxyProvideView(this.module);
    }
}
