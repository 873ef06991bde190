/*
 * Supplies the PromotionCodePresenterContract binding. It takes a PromotionCodePresenterImpl from
 * its provider and passes it through the module's providePresenter, which returns it unchanged.
 * get() delegates to provideInstance, which delegates to proxyProvidePresenter, so every path
 * shares the same null check.
 */
package app.promotion.di;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.promotion.presenter.PromotionCodePresenterContract;
import app.promotion.presenter.PromotionCodePresenterImpl;

public final class PromotionCodePresenterFactory implements Factory<PromotionCodePresenterContract> {
    private final PromotionCodeModule module;

    private final Provider<PromotionCodePresenterImpl> dependencyProvider;

    public PromotionCodePresenterFactory(PromotionCodeModule module, Provider<PromotionCodePresenterImpl> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static PromotionCodePresenterFactory create(PromotionCodeModule module, Provider<PromotionCodePresenterImpl> dependencyProvider) {
        return new PromotionCodePresenterFactory(module, dependencyProvider);
    }

    public static PromotionCodePresenterContract provideInstance(PromotionCodeModule module, Provider<PromotionCodePresenterImpl> dependencyProvider) {
        // The implementation provider is asked on each call; whether that yields a new object
        // depends on the provider.
        return proxyProvidePresenter(module, dependencyProvider.get());
    }

    public static PromotionCodePresenterContract proxyProvidePresenter(PromotionCodeModule instance, PromotionCodePresenterImpl dependency) {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.providePresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromotionCodePresenterContract get() {
        return provideInstance(module, dependencyProvider);
    }
}
