/*
 * Dagger factory that builds an AnalyticsTracker from the app module and an ApptentiveFeedback
 * provider. Its get hands the stored module and provider to resolve, which pulls one
 * ApptentiveFeedback from the provider and passes it to the proxy, where the module builds the
 * tracker. Nothing is cached, so each get repeats the whole chain.
 */
package app.di4;

import app.feedback.ApptentiveFeedback;
import app.feedback.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory
implements Factory<AnalyticsTracker> {
    private final AppModule module;
    /**
     * Queried once per get call, not at construction.
     */
    private final Provider<ApptentiveFeedback> apptentiveFeedbackProvider;

    public AnalyticsTrackerFactory(AppModule appModule, Provider<ApptentiveFeedback> apptentiveFeedbackProvider) {
        this.module = appModule;
        this.apptentiveFeedbackProvider = apptentiveFeedbackProvider;
    }

    public static AnalyticsTrackerFactory create(AppModule appModule, Provider<ApptentiveFeedback> apptentiveFeedbackProvider) {
        return new AnalyticsTrackerFactory(appModule, apptentiveFeedbackProvider);
    }

    /**
     * Calls the provider's get here, so the dependency is fetched only when a tracker is built.
     */
    public static AnalyticsTracker resolve(AppModule appModule, Provider<ApptentiveFeedback> apptentiveFeedbackProvider) {
        return AnalyticsTrackerFactory.proxyProvideAnalyticsTracker(appModule, apptentiveFeedbackProvider.get());
    }

    public static AnalyticsTracker proxyProvideAnalyticsTracker(AppModule appModule, ApptentiveFeedback apptentiveFeedback) {
        // The module method used is provideApptentiveTracker; a null result throws here.
        return Preconditions.checkNotNull(appModule.provideApptentiveTracker(apptentiveFeedback), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return AnalyticsTrackerFactory.resolve(this.module, this.apptentiveFeedbackProvider);
    }
}
