/*
 * Dagger factory that supplies a Context by delegating to DependencyModule.provideContext(). get()
 * and both static helpers funnel into that single call, so the module decides which Context is
 * returned.
 */
package app.revieworder.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ComponentContextFactory implements Factory<Context> {
    private final DependencyModule component;

    public ComponentContextFactory(DependencyModule reviewOrderComponent) {
        this.component = reviewOrderComponent;
    }

    public static ComponentContextFactory create(DependencyModule reviewOrderComponent) {
        return new ComponentContextFactory(reviewOrderComponent);
    }

    public static Context provideContext(DependencyModule reviewOrderComponent) {
        return provideContextFromComponent(reviewOrderComponent);
    }

    /**
     * No checkNotNull wraps this call, so a null from the module is returned as it is.
     */
    public static Context provideContextFromComponent(DependencyModule reviewOrderComponent) {
        return reviewOrderComponent.provideContext();
    }

    @Override
    public Context get() {
        return provideContext(this.component);
    }
}
