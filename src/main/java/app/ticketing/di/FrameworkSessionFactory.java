package app.ticketing.di;

import com.ixmeto.rtd.enabler.IITSOFramework;

import smartcard2.SmartcardPresentation;

import tracking.CrashReporter;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Factory for the smartcard presentation, which needs both the framework and the crash reporter.
 */
public final class FrameworkSessionFactory implements d_2<SmartcardPresentation> {
    private final a_2<CrashReporter> analyticsProvider;
    private final a_2<IITSOFramework> frameworkProvider;
    private final SmartcardViewModule module;

    public FrameworkSessionFactory(SmartcardViewModule smartcardViewModule, a_2<IITSOFramework> provider, a_2<CrashReporter> provider2) {
        this.module = smartcardViewModule;
        this.frameworkProvider = provider;
        this.analyticsProvider = provider2;
    }

    public static FrameworkSessionFactory create(SmartcardViewModule smartcardViewModule, a_2<IITSOFramework> provider, a_2<CrashReporter> provider2) {
        return new FrameworkSessionFactory(smartcardViewModule, provider, provider2);
    }

    /**
     * Both providers are resolved on each call, the framework first and then the crash reporter,
     * so their scopes decide whether instances are shared.
     */
    public static SmartcardPresentation provideSession(SmartcardViewModule smartcardViewModule, a_2<IITSOFramework> provider, a_2<CrashReporter> provider2) {
        return provideSessionFromParts(smartcardViewModule, provider.get(), provider2.get());
    }

    public static SmartcardPresentation provideSessionFromParts(SmartcardViewModule smartcardViewModule, IITSOFramework iTSOFramework, CrashReporter crashReporter) {
        return g_2.c(smartcardViewModule.provideSmartcardPresentation(iTSOFramework, crashReporter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SmartcardPresentation get() {
        return provideSession(this.module, this.frameworkProvider, this.analyticsProvider);
    }
}
