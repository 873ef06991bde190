/*
 * Dagger factory for ReviewAndPayPresenter. get() fetches a ReviewYourOrderPresenter from its
 * provider and passes it to DependencyModule.provideReviewAndPayPresenter, which returns the
 * presenter to inject. The source presenter is requested anew on each get(), so reuse across calls
 * depends on how that provider is scoped.
 */
package app.revieworder.di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import app.reviewyourorder2.ReviewAndPayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentSessionFactory implements Factory<ReviewAndPayPresenter> {
    private final DependencyModule component;
    private final Provider<ReviewYourOrderPresenter> presenterProvider;

    public ComponentSessionFactory(DependencyModule reviewOrderComponent, Provider<ReviewYourOrderPresenter> provider) {
        this.component = reviewOrderComponent;
        this.presenterProvider = provider;
    }

    public static ComponentSessionFactory create(DependencyModule reviewOrderComponent, Provider<ReviewYourOrderPresenter> provider) {
        return new ComponentSessionFactory(reviewOrderComponent, provider);
    }

    /**
     * Resolves the ReviewYourOrderPresenter and then delegates to the overload that takes it
     * directly.
     */
    public static ReviewAndPayPresenter provideSession(DependencyModule reviewOrderComponent, Provider<ReviewYourOrderPresenter> provider) {
        return provideSessionFromPresenter(reviewOrderComponent, provider.get());
    }

    public static ReviewAndPayPresenter provideSessionFromPresenter(DependencyModule reviewOrderComponent, ReviewYourOrderPresenter reviewYourOrderPresenter) {
        // checkNotNull converts a null from the module into a NullPointerException carrying this
        // message, so a null presenter is never injected.
        return Preconditions.checkNotNull(reviewOrderComponent.provideReviewAndPayPresenter(reviewYourOrderPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewAndPayPresenter get() {
        return provideSession(this.component, this.presenterProvider);
    }
}
