package app.revieworder.di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import reviewandpay.ReviewAndPayPresenter;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Factory for the review-and-pay presenter, built from the review-your-order presenter.
 */
public final class ReviewOrderSessionFactory implements d_2<ReviewAndPayPresenter> {
    private final DependencyModule module;
    private final a_2<ReviewYourOrderPresenter> presenterProvider;

    public ReviewOrderSessionFactory(DependencyModule dependencyModule, a_2<ReviewYourOrderPresenter> provider) {
        this.module = dependencyModule;
        this.presenterProvider = provider;
    }

    public static ReviewOrderSessionFactory create(DependencyModule dependencyModule, a_2<ReviewYourOrderPresenter> provider) {
        return new ReviewOrderSessionFactory(dependencyModule, provider);
    }

    /**
     * This resolves the presenter provider on every call, so each get() may create a new presenter
     * unless the provider scopes it.
     */
    public static ReviewAndPayPresenter provideSession(DependencyModule dependencyModule, a_2<ReviewYourOrderPresenter> provider) {
        return provideSessionFromPresenter(dependencyModule, provider.get());
    }

    public static ReviewAndPayPresenter provideSessionFromPresenter(DependencyModule dependencyModule, ReviewYourOrderPresenter reviewYourOrderPresenter) {
        return g_2.c(dependencyModule.provideReviewAndPayPresenter(reviewYourOrderPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewAndPayPresenter get() {
        return provideSession(this.module, this.presenterProvider);
    }
}
