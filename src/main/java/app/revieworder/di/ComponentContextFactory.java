package app.revieworder.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Same as ContextFactory, but it reads from the component instead of the module; there is no null
 * check.
 */
public final class ComponentContextFactory implements Factory<Context> {
    private final ReviewOrderComponent component;

    public ComponentContextFactory(ReviewOrderComponent reviewOrderComponent) {
        this.component = reviewOrderComponent;
    }

    public static ComponentContextFactory create(ReviewOrderComponent reviewOrderComponent) {
        return new ComponentContextFactory(reviewOrderComponent);
    }

    public static Context provideContext(ReviewOrderComponent reviewOrderComponent) {
        return provideContextFromComponent(reviewOrderComponent);
    }

    /**
     * This passes on whatever the component returns, including null.
     */
    public static Context provideContextFromComponent(ReviewOrderComponent reviewOrderComponent) {
        return reviewOrderComponent.provideContext();
    }

    @Override
    public Context get() {
        return provideContext(this.component);
    }
}
