/*
 * Factory for OnboardingPresentationImpl that keeps four providers: context, adapter, navigator
 * and user session. get() passes the providers to the static newInstance. newInstance calls get()
 * once on each provider and hands the results to the constructor, so every instance receives
 * whatever those providers yield at that moment. The static create only wraps the four providers
 * in a new factory and builds nothing itself.
 */
package app.onboarding.presentation;

import android.content.Context;

import auth.UserSession;
import app.common.callbacks.CallbackListener;

public final class OnboardingPresentationImpl_Factory implements dagger.internal.Factory<OnboardingPresentationImpl> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<OnboardingAdapter> adapterProvider;

    private final javax.inject.Provider<CallbackListener> navigatorProvider;

    private final javax.inject.Provider<UserSession> sessionProvider;

    public OnboardingPresentationImpl_Factory(javax.inject.Provider<Context> contextProvider,
                                              javax.inject.Provider<OnboardingAdapter> adapterProvider, javax.inject.Provider<CallbackListener> navigatorProvider,
                                              javax.inject.Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public OnboardingPresentationImpl get() {
        // Nothing is cached here. Each call builds a new presentation, and each provider is
        // queried again.
        return newInstance(contextProvider, adapterProvider, navigatorProvider, sessionProvider);
    }

    public static OnboardingPresentationImpl_Factory create(javax.inject.Provider<Context> contextProvider,
                                                            javax.inject.Provider<OnboardingAdapter> adapterProvider, javax.inject.Provider<CallbackListener> navigatorProvider,
                                                            javax.inject.Provider<UserSession> sessionProvider) {
        // Takes the providers in the same order as the constructor: context, adapter, navigator,
        // session.
        return new OnboardingPresentationImpl_Factory(contextProvider, adapterProvider,
                navigatorProvider, sessionProvider);
    }

    public static OnboardingPresentationImpl newInstance(javax.inject.Provider<Context> contextProvider,
                                                         javax.inject.Provider<OnboardingAdapter> adapterProvider, javax.inject.Provider<CallbackListener> navigatorProvider,
                                                         javax.inject.Provider<UserSession> sessionProvider) {
        // The argument order must match the OnboardingPresentationImpl constructor, which takes
        // its parameters by position.
        return new OnboardingPresentationImpl(contextProvider.get(), adapterProvider.get(),
                navigatorProvider.get(), sessionProvider.get());
    }
}
