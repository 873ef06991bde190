/*
 * Supplies a PromoCodeView by passing a PromoCodePresenter from its provider through the module's
 * provideDialogs. The module returns the presenter itself, so the view handed out is the same
 * object the presenter provider produced.
 */
package app.promotion.di;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import promocode.PromoCodePresenter;
import promocode.PromoCodeView;

public final class PromotionCodeDialogFactory implements Factory<PromoCodeView> {
    private final PromotionCodeModule module;

    private final Provider<PromoCodePresenter> dependencyProvider;

    public PromotionCodeDialogFactory(PromotionCodeModule module, Provider<PromoCodePresenter> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static PromotionCodeDialogFactory create(PromotionCodeModule module, Provider<PromoCodePresenter> dependencyProvider) {
        return new PromotionCodeDialogFactory(module, dependencyProvider);
    }

    public static PromoCodeView provideInstance(PromotionCodeModule module, Provider<PromoCodePresenter> dependencyProvider) {
        return proxyProvideDialogs(module, dependencyProvider.get());
    }

    public static PromoCodeView proxyProvideDialogs(PromotionCodeModule instance, PromoCodePresenter dependency) {
        // The module returns null only when the presenter provider yields null, and in that case
        // this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDialogs(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoCodeView get() {
        return provideInstance(module, dependencyProvider);
    }
}
