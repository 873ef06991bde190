/*
 * Supplies the module's AppCompatActivity to the injection framework. get() and provideInstance
 * both end in proxyProvideAppCompatActivity, which calls the module and rejects a null result.
 */
package app.promotion.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionCodeActivityFactory implements Factory<AppCompatActivity> {
    private final PromotionCodeModule module;

    public PromotionCodeActivityFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionCodeActivityFactory create(PromotionCodeModule module) {
        return new PromotionCodeActivityFactory(module);
    }

    public static AppCompatActivity provideInstance(PromotionCodeModule module) {
        return proxyProvideAppCompatActivity(module);
    }

    public static AppCompatActivity proxyProvideAppCompatActivity(PromotionCodeModule instance) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null, which happens when it was built with a null activity.
        return Preconditions.checkNotNull(instance.provideAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppCompatActivity get() {
        return provideInstance(module);
    }
}
