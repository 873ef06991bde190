/*
 * Declares the single entry point that fills an OnboardingActivity's injected fields when called.
 */
package app.di4;

import com.selridex.onboarding.controller.OnboardingActivity;

/**
 * Subcomponent of the OnboardingActivity screen, made from its module by AppComponent.
 */
public interface OnboardingComponent {
    void inject(OnboardingActivity target);
}
