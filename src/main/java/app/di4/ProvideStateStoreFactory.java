/*
 * Dagger Factory for StateStore, which it gets from AppModule.provideStateStore. Every get()
 * repeats the module call and null check.
 */
package app.di4;

import app.state.StateStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStateStoreFactory implements Factory<StateStore> {
    private final AppModule module;

    public ProvideStateStoreFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ProvideStateStoreFactory create(AppModule appModule) {
        return new ProvideStateStoreFactory(appModule);
    }

    public static StateStore createProvided(AppModule module) {
        return provideStateStore(module);
    }

    public static StateStore provideStateStore(AppModule appModule) {
        StateStore stateStore = appModule.provideStateStore();
        // A null from provideStateStore throws NullPointerException with this message.
        Preconditions.checkNotNull(stateStore, "Cannot return null from a non-@Nullable @Provides method");
        return stateStore;
    }

    @Override
    public StateStore get() {
        // Holds no copy of the result, so the module decides whether calls share an instance.
        return createProvided(this.module);
    }
}
