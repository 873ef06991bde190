/*
 * Hands Dagger the Set<Object> built by ProvidersModule.provideObjects. get() forwards through
 * provideObjectSet to provideObjectSetChecked, which rejects a null set with an exception; the
 * factory stores only the module and caches nothing, so each get() calls the module again.
 */
package app.di.injectors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class SetOfObjectsFactory implements Factory<Set<Object>> {
    private final ProvidersModule providersModule;

    public SetOfObjectsFactory(ProvidersModule providersModule) {
        this.providersModule = providersModule;
    }

    public static SetOfObjectsFactory create(ProvidersModule providersModule) {
        return new SetOfObjectsFactory(providersModule);
    }

    public static Set<Object> provideObjectSet(ProvidersModule instance) {
        return provideObjectSetChecked(instance);
    }

    public static Set<Object> provideObjectSetChecked(ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideObjects(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<Object> get() {
        return provideObjectSet(providersModule);
    }
}
