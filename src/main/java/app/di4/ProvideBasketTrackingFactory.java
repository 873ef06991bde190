/*
 * Dagger Factory for BasketTracking, which it obtains from AppModule.provideCachePolicy. It needs
 * no other dependency. Each get() calls the module again and null-checks the result.
 */
package app.di4;

import journey.BasketTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBasketTrackingFactory implements Factory<BasketTracking> {
    private final AppModule module;

    public ProvideBasketTrackingFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ProvideBasketTrackingFactory create(AppModule module) {
        return new ProvideBasketTrackingFactory(module);
    }

    public static BasketTracking createProvided(AppModule module) {
        return provideBasketTracking(module);
    }

    public static BasketTracking provideBasketTracking(AppModule appModule) {
        // The module method named provideCachePolicy is the source of the BasketTracking value.
        BasketTracking basketTracking = appModule.provideCachePolicy();
        // A null result throws NullPointerException with this message.
        Preconditions.checkNotNull(basketTracking, "Cannot return null from a non-@Nullable @Provides method");
        return basketTracking;
    }

    @Override
    public BasketTracking get() {
        return createProvided(this.module);
    }
}
