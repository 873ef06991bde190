/*
 * Dagger factory that exposes an ApptentiveWrapperImpl as the ApptentiveWrapper type. Its get
 * forwards the stored module and provider to resolve, which takes one impl from the provider and
 * passes it to the module's provideApptentiveWrapper inside the proxy method. Each call builds
 * through the chain again, and nothing is kept.
 */
package app.di4;

import app.feedback.ApptentiveWrapper;
import app.feedback.ApptentiveWrapperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApptentiveWrapperFactory
implements Factory<ApptentiveWrapper> {
    private final AppModule module;
    private final Provider<ApptentiveWrapperImpl> apptentiveWrapperImplProvider;

    public ApptentiveWrapperFactory(AppModule appModule, Provider<ApptentiveWrapperImpl> apptentiveWrapperImplProvider) {
        this.module = appModule;
        this.apptentiveWrapperImplProvider = apptentiveWrapperImplProvider;
    }

    public static ApptentiveWrapperFactory create(AppModule appModule, Provider<ApptentiveWrapperImpl> apptentiveWrapperImplProvider) {
        return new ApptentiveWrapperFactory(appModule, apptentiveWrapperImplProvider);
    }

    public static ApptentiveWrapper resolve(AppModule appModule, Provider<ApptentiveWrapperImpl> apptentiveWrapperImplProvider) {
        return ApptentiveWrapperFactory.proxyProvideApptentiveWrapper(appModule, apptentiveWrapperImplProvider.get());
    }

    public static ApptentiveWrapper proxyProvideApptentiveWrapper(AppModule appModule, ApptentiveWrapperImpl apptentiveWrapperImpl) {
        // The module's result is returned only if it is non-null; a null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(appModule.provideApptentiveWrapper(apptentiveWrapperImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApptentiveWrapper get() {
        return ApptentiveWrapperFactory.resolve(this.module, this.apptentiveWrapperImplProvider);
    }
}
