/*
 * Supplies the ConfirmationCallback for the promotion-code screen, which the module resolves to
 * its stored activity. Nothing new is created here, so every get() returns that same activity
 * after a null check.
 */
package app.promotion.di;

import app.confirmation.ConfirmationCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionCodeRouterFactory implements Factory<ConfirmationCallback> {
    private final PromotionCodeModule module;


    public PromotionCodeRouterFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionCodeRouterFactory create(PromotionCodeModule module) {
        return new PromotionCodeRouterFactory(module);
    }

    public static ConfirmationCallback provideInstance(PromotionCodeModule module) {
        return proxyProvideRouter(module);
    }

    public static ConfirmationCallback proxyProvideRouter(PromotionCodeModule instance) {
        // Fails with a NullPointerException when the module was built with a null activity.
        return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfirmationCallback get() {
        return provideInstance(module);
    }
}
