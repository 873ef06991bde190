/*
 * Dagger factory for SelvoDorView that takes no further dependencies: every get() asks
 * DependencyModule.provideSelvoDorView() for the instance and rejects a null result.
 */
package app.revieworder.di;

import app.payment.wallet.SelvoDorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentServiceFactory implements Factory<SelvoDorView> {
    private final DependencyModule component;

    public ComponentServiceFactory(DependencyModule reviewOrderComponent) {
        this.component = reviewOrderComponent;
    }

    public static ComponentServiceFactory create(DependencyModule reviewOrderComponent) {
        return new ComponentServiceFactory(reviewOrderComponent);
    }

    /**
     * Static entry point that simply forwards to the module-based variant.
     */
    public static SelvoDorView provideReviewService(DependencyModule reviewOrderComponent) {
        return provideReviewServiceFromComponent(reviewOrderComponent);
    }

    /**
     * A null from the module makes checkNotNull throw NullPointerException instead of returning,
     * so the view is never null downstream.
     */
    public static SelvoDorView provideReviewServiceFromComponent(DependencyModule reviewOrderComponent) {
        return Preconditions.checkNotNull(reviewOrderComponent.provideSelvoDorView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return provideReviewService(this.component);
    }
}
