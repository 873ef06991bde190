/*
 * Supplies GalneTorModel by calling the module's provideModel. All three access paths (get,
 * provideModel and proxyProvideModel) end in proxyProvideModel. There, a null from the module
 * throws a NullPointerException that carries the given message.
 */
package app.galnetor.di;

import journeysummarymodel.GalneTorModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GalneTorModel through the module; every get builds a new model, since
 * provideModel never reuses one.
 */
public final class ModelFactory implements Factory<GalneTorModel> {
    private final GalneTorModule module;

    public ModelFactory(GalneTorModule module) {
        this.module = module;
    }

    @Override
    public GalneTorModel get() {
        return proxyProvideModel(module);
    }

    /**
     * create keeps the module for later get calls and builds no model itself.
     */
    public static ModelFactory create(GalneTorModule module) {
        return new ModelFactory(module);
    }

    public static GalneTorModel provideModel(GalneTorModule instance) {
        return proxyProvideModel(instance);
    }

    public static GalneTorModel proxyProvideModel(GalneTorModule instance) {
        return Preconditions.checkNotNull(instance.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
