/*
 * Dagger factory that produces a ReviewAndPayPresenter from a ReviewYourOrderPresenter. get()
 * resolves the latter through its provider and hands it to
 * DependencyModule.provideReviewAndPayPresenter. The provider is consulted on every get(), so
 * presenter reuse depends on that provider's scope.
 */
package app.revieworder.di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import app.reviewyourorder2.ReviewAndPayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewOrderSessionFactory implements Factory<ReviewAndPayPresenter> {
    private final DependencyModule module;
    private final Provider<ReviewYourOrderPresenter> presenterProvider;

    public ReviewOrderSessionFactory(DependencyModule dependencyModule, Provider<ReviewYourOrderPresenter> provider) {
        this.module = dependencyModule;
        this.presenterProvider = provider;
    }

    public static ReviewOrderSessionFactory create(DependencyModule dependencyModule, Provider<ReviewYourOrderPresenter> provider) {
        return new ReviewOrderSessionFactory(dependencyModule, provider);
    }

    /**
     * Fetches the source presenter first, then defers to the overload that accepts it directly.
     */
    public static ReviewAndPayPresenter provideSession(DependencyModule dependencyModule, Provider<ReviewYourOrderPresenter> provider) {
        return provideSessionFromPresenter(dependencyModule, provider.get());
    }

    public static ReviewAndPayPresenter provideSessionFromPresenter(DependencyModule dependencyModule, ReviewYourOrderPresenter reviewYourOrderPresenter) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so injection sites never receive a null presenter.
        return Preconditions.checkNotNull(dependencyModule.provideReviewAndPayPresenter(reviewYourOrderPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewAndPayPresenter get() {
        return provideSession(this.module, this.presenterProvider);
    }
}
