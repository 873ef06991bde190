/*
 * Contract for the onboarding screen: fill it with slides, jump to the last one, and expose the
 * listener used by final slides.
 */
package app.onboarding.presentation;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;

import java.util.List;

import app.navigation3.ViewCreatedListener;

public interface OnboardingPresentation extends ViewCreatedListener {
    void goToLastSlide();

    void showSlides(List<BaseOnboardingSlide> slides);

    WalkThroughFinalOnboardingSlide.OnClickListener getClickListener();
}
