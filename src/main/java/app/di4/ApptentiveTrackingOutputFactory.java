/*
 * Dagger factory for ApptentiveTrackingOutput that keeps the app module and an ApptentiveTracking
 * provider. Each get fetches a value from that provider through resolve and lets the module's
 * provideApptentiveTrackingOutput turn it into the output, so the factory holds no built object
 * between calls.
 */
package app.di4;

import app.feedback.ApptentiveTracking;
import app.feedback.ApptentiveTrackingOutput;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApptentiveTrackingOutputFactory
implements Factory<ApptentiveTrackingOutput> {
    private final AppModule module;
    private final Provider<ApptentiveTracking> apptentiveTrackingProvider;

    public ApptentiveTrackingOutputFactory(AppModule appModule, Provider<ApptentiveTracking> apptentiveTrackingProvider) {
        this.module = appModule;
        this.apptentiveTrackingProvider = apptentiveTrackingProvider;
    }

    public static ApptentiveTrackingOutputFactory create(AppModule appModule, Provider<ApptentiveTracking> apptentiveTrackingProvider) {
        return new ApptentiveTrackingOutputFactory(appModule, apptentiveTrackingProvider);
    }

    public static ApptentiveTrackingOutput resolve(AppModule appModule, Provider<ApptentiveTracking> apptentiveTrackingProvider) {
        return ApptentiveTrackingOutputFactory.proxyProvideApptentiveTrackingOutput(appModule, apptentiveTrackingProvider.get());
    }

    public static ApptentiveTrackingOutput proxyProvideApptentiveTrackingOutput(AppModule appModule, ApptentiveTracking apptentiveTracking) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers of get never see null.
        return Preconditions.checkNotNull(appModule.provideApptentiveTrackingOutput(apptentiveTracking), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApptentiveTrackingOutput get() {
        return ApptentiveTrackingOutputFactory.resolve(this.module, this.apptentiveTrackingProvider);
    }
}
