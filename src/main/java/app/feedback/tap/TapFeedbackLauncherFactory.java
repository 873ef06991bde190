/*
 * Builds a TapFeedbackLauncher for the injection framework from two providers, one for the
 * analytics tracker and one for the context. Each get() goes through provideInstance, which asks
 * both providers and passes their results to the launcher's constructor.
 */
package app.feedback.tap;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import app.inject.Provider;
import dagger.internal.Factory;

public final class TapFeedbackLauncherFactory implements Factory<TapFeedbackLauncher> {
    private final Provider<AnalyticsTracker> feedbackManagerProvider;
    private final Provider<Context> contextProvider;

    public TapFeedbackLauncherFactory(Provider<AnalyticsTracker> feedbackManagerProvider, Provider<Context> contextProvider) {
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point for the component; it only wraps the constructor.
     */
    public static TapFeedbackLauncherFactory create(Provider<AnalyticsTracker> feedbackManagerProvider, Provider<Context> contextProvider) {
        return new TapFeedbackLauncherFactory(feedbackManagerProvider, contextProvider);
    }

    public static TapFeedbackLauncher provideInstance(Provider<AnalyticsTracker> feedbackManagerProvider, Provider<Context> contextProvider) {
        // A new launcher is made on every call, and Java's left-to-right argument order means the
        // tracker provider is asked before the context provider.
        return new TapFeedbackLauncher(feedbackManagerProvider.get(), contextProvider.get());
    }

    @Override
    public TapFeedbackLauncher get() {
        return provideInstance(feedbackManagerProvider, contextProvider);
    }
}
