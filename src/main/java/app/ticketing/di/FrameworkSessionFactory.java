/*
 * Dagger factory that assembles a SmartcardPresentation from two dependencies. get() resolves an
 * IITSOFramework and a CrashReporter from their providers, then passes both to
 * SmartcardViewModule.provideSmartcardPresentation. The framework is resolved before the crash
 * reporter, and both providers are queried anew on every get().
 */
package app.ticketing.di;

import com.ixmeto.rtd.enabler.IITSOFramework;

import smartcard2.SmartcardPresentation;

import app.util3.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrameworkSessionFactory implements Factory<SmartcardPresentation> {
    /**
     * Holds the CrashReporter provider, which is the third constructor argument even though it is
     * declared first.
     */
    private final Provider<CrashReporter> analyticsProvider;
    private final Provider<IITSOFramework> frameworkProvider;
    private final SmartcardViewModule module;

    public FrameworkSessionFactory(SmartcardViewModule smartcardViewModule, Provider<IITSOFramework> provider, Provider<CrashReporter> provider2) {
        this.module = smartcardViewModule;
        this.frameworkProvider = provider;
        this.analyticsProvider = provider2;
    }

    public static FrameworkSessionFactory create(SmartcardViewModule smartcardViewModule, Provider<IITSOFramework> provider, Provider<CrashReporter> provider2) {
        return new FrameworkSessionFactory(smartcardViewModule, provider, provider2);
    }

    public static SmartcardPresentation provideSession(SmartcardViewModule smartcardViewModule, Provider<IITSOFramework> provider, Provider<CrashReporter> provider2) {
        // Java evaluates arguments left to right, so the framework provider is called before the
        // crash-reporter provider.
        return provideSessionFromParts(smartcardViewModule, provider.get(), provider2.get());
    }

    public static SmartcardPresentation provideSessionFromParts(SmartcardViewModule smartcardViewModule, IITSOFramework iTSOFramework, CrashReporter crashReporter) {
        // A null SmartcardPresentation from the module triggers a NullPointerException here rather
        // than being injected.
        return Preconditions.checkNotNull(smartcardViewModule.provideSmartcardPresentation(iTSOFramework, crashReporter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SmartcardPresentation get() {
        return provideSession(this.module, this.frameworkProvider, this.analyticsProvider);
    }
}
