/*
 * Dagger factory that supplies a RefundsParentView by calling refundsParentView on the held
 * AppModule each time get runs. Preconditions.checkNotNull turns a null from the module into a
 * NullPointerException with the provides message. create and the static provide methods let
 * generated code reach the view without a factory instance.
 */
package app.refunds.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selridex.feature.refunds.parent.RefundsParentView;

public final class RefundsParentRouterFactory implements Factory<RefundsParentView> {
    private final AppModule module;

    public RefundsParentRouterFactory(AppModule module) {
        this.module = module;
    }

    public static RefundsParentRouterFactory create(AppModule module) {
        return new RefundsParentRouterFactory(module);
    }

    public static RefundsParentView provideInstance(AppModule module) {
        return provideRouter(module);
    }

    public static RefundsParentView provideRouter(AppModule instance) {
        return Preconditions.checkNotNull(instance.refundsParentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundsParentView get() {
        return provideInstance(module);
    }
}
