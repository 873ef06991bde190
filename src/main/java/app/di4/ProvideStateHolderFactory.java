/*
 * Dagger Factory for StateHolder, which it gets from AppModule.provideStateHolder with no other
 * inputs. Each get() calls the module again and null-checks the value.
 */
package app.di4;

import app.journey.loading.StateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStateHolderFactory implements Factory<StateHolder> {
    private final AppModule module;

    public ProvideStateHolderFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ProvideStateHolderFactory create(AppModule appModule) {
        return new ProvideStateHolderFactory(appModule);
    }

    public static StateHolder createProvided(AppModule module) {
        return provideStateHolder(module);
    }

    public static StateHolder provideStateHolder(AppModule appModule) {
        StateHolder stateHolder = appModule.provideStateHolder();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable @Provides method");
        return stateHolder;
    }

    @Override
    public StateHolder get() {
        // Delegates every time; instance sharing depends only on the module.
        return createProvided(this.module);
    }
}
