/*
 * Static create returns AppModule.provideStubFeatureFlags, throwing NullPointerException on null;
 * the abstract class cannot be instantiated itself.
 */
package app.di4;

import app.myaccount.injection.EnabledCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EnabledCheckFactory
implements Factory<EnabledCheck> {
    public static EnabledCheck create(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideStubFeatureFlags(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
