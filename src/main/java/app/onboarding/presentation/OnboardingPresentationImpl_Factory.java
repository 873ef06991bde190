package app.onboarding.presentation;

import android.content.Context;

import auth.UserSession;
import app.common.callbacks.CallbackListener;

/**
 * Keeps providers rather than instances, so each get() resolves all four dependencies again.
 */
public final class OnboardingPresentationImpl_Factory implements v60.d_2<OnboardingPresentationImpl> {
    private final w70.a_2<Context> contextProvider;

    private final w70.a_2<OnboardingAdapter> adapterProvider;

    private final w70.a_2<CallbackListener> navigatorProvider;

    private final w70.a_2<UserSession> sessionProvider;

    public OnboardingPresentationImpl_Factory(w70.a_2<Context> contextProvider,
                                              w70.a_2<OnboardingAdapter> adapterProvider, w70.a_2<CallbackListener> navigatorProvider,
                                              w70.a_2<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public OnboardingPresentationImpl get() {
        // Every call builds a fresh OnboardingPresentationImpl. Nothing is cached here.
        return newInstance(contextProvider, adapterProvider, navigatorProvider, sessionProvider);
    }

    /**
     * Static entry point that only wraps the four providers. No dependency is resolved until
     * get().
     */
    public static OnboardingPresentationImpl_Factory create(w70.a_2<Context> contextProvider,
                                                            w70.a_2<OnboardingAdapter> adapterProvider, w70.a_2<CallbackListener> navigatorProvider,
                                                            w70.a_2<UserSession> sessionProvider) {
        return new OnboardingPresentationImpl_Factory(contextProvider, adapterProvider,
                navigatorProvider, sessionProvider);
    }

    public static OnboardingPresentationImpl newInstance(w70.a_2<Context> contextProvider,
                                                         w70.a_2<OnboardingAdapter> adapterProvider, w70.a_2<CallbackListener> navigatorProvider,
                                                         w70.a_2<UserSession> sessionProvider) {
        // Arguments are passed in the same order as the OnboardingPresentationImpl constructor.
        // The four types differ, so a swap would not compile.
        return new OnboardingPresentationImpl(contextProvider.get(), adapterProvider.get(),
                navigatorProvider.get(), sessionProvider.get());
    }
}
