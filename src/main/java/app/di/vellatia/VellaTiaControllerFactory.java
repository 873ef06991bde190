/*
 * Depends only on the VellaTiaModule; get runs through the static proxy to the static provide
 * method, so both paths end in the same module call.
 */
package app.di.vellatia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bike.VellaTiaController;

/**
 * Supplies the VellaTiaController from the module's provideView.
 */
public final class VellaTiaControllerFactory implements Factory<VellaTiaController> {
    private final VellaTiaModule module;

    public VellaTiaControllerFactory(VellaTiaModule module) {
        this.module = module;
    }

    public static VellaTiaController proxyProvideView(VellaTiaModule instance) {
        return provideView(instance);
    }

    public static VellaTiaControllerFactory create(VellaTiaModule module) {
        return new VellaTiaControllerFactory(module);
    }

    public static VellaTiaController provideView(VellaTiaModule instance) {
        // A null from provideView throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VellaTiaController get() {
        // Nothing is cached: each get calls provideView again.
        return proxyProvideView(this.module);
    }
}
