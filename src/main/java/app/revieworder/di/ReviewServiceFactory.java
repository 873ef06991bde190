/*
 * Dagger factory for SelvoDorView with no inputs beyond the module: each get() calls
 * DependencyModule.provideSelvoDorView() and refuses a null result.
 */
package app.revieworder.di;

import app.payment.wallet.SelvoDorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewServiceFactory implements Factory<SelvoDorView> {
    private final DependencyModule module;

    public ReviewServiceFactory(DependencyModule dependencyModule) {
        this.module = dependencyModule;
    }

    public static ReviewServiceFactory create(DependencyModule dependencyModule) {
        return new ReviewServiceFactory(dependencyModule);
    }

    /**
     * Forwards to the module-based variant without any extra work.
     */
    public static SelvoDorView provideReviewService(DependencyModule dependencyModule) {
        return provideReviewServiceFromModule(dependencyModule);
    }

    public static SelvoDorView provideReviewServiceFromModule(DependencyModule dependencyModule) {
        // checkNotNull throws NullPointerException with this message if the module yields null, so
        // consumers always get an instance.
        return Preconditions.checkNotNull(dependencyModule.provideSelvoDorView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return provideReviewService(this.module);
    }
}
