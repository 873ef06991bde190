package app.revieworder.di;

import app.payment.wallet.SelvoDorView;

import v60.d_2;
import v60.g_2;

/**
 * Factory for the ticket selection view, taken from the module with no other inputs.
 */
public final class ReviewServiceFactory implements d_2<SelvoDorView> {
    private final DependencyModule module;

    public ReviewServiceFactory(DependencyModule dependencyModule) {
        this.module = dependencyModule;
    }

    public static ReviewServiceFactory create(DependencyModule dependencyModule) {
        return new ReviewServiceFactory(dependencyModule);
    }

    public static SelvoDorView provideReviewService(DependencyModule dependencyModule) {
        return provideReviewServiceFromModule(dependencyModule);
    }

    public static SelvoDorView provideReviewServiceFromModule(DependencyModule dependencyModule) {
        return g_2.c(dependencyModule.provideSelvoDorView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return provideReviewService(this.module);
    }
}
