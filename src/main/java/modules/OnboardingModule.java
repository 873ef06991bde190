/*
 * Dagger module for onboarding. The activity is bound as the Context and as the CallbackListener,
 * and it also builds the adapter, view, slides factory and analytics. The presentation is the
 * injected OnboardingPresentationImpl, which both the view and the slides factory receive.
 */
package modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.model.slides.SlidesFactory;

import android.content.Context;

import app.common.callbacks.CallbackListener;
import app.onboarding.presentation.OnboardingAdapter;
import app.onboarding.presentation.OnboardingPresentation;
import app.onboarding.presentation.OnboardingPresentationImpl;
import analytics.OnboardingAnalytics;
import dagger.Module;
import dagger.Provides;
import views.OnboardingView;

/**
 * Bindings of the onboarding screen; the screen itself is the navigator the slides report to.
 */
@Module
public class OnboardingModule {

    private final OnboardingActivity activity;

    public OnboardingModule(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Context provideActivityContext() {
        return activity;
    }

    /**
     * Slide-flow callbacks reach the activity through this listener.
     */
    @Provides
    public CallbackListener provideNavigator() {
        return activity;
    }

    @Provides
    public OnboardingAdapter provideAdapter() {
        return new OnboardingAdapter(activity);
    }

    /**
     * Binds the interface to its implementation, which Dagger constructs by injection.
     */
    @Provides
    public OnboardingPresentation providePresentation(OnboardingPresentationImpl presentation) {
        return presentation;
    }

    @Provides
    public OnboardingView provideView(OnboardingPresentation presentation) {
        return new OnboardingView(activity, presentation);
    }

    @Provides
    public SlidesFactory provideSlidesFactory(PreferencesManager preferencesManager, OnboardingPresentation presentation) {
        // The slides get the presentation's click listener, so taps on them reach the
        // presentation.
        return new SlidesFactory(activity, preferencesManager, presentation.getClickListener());
    }

    @Provides
    public OnboardingAnalytics provideAnalytics() {
        // Analytics go to the Firebase instance for the activity's context.
        return new OnboardingAnalytics(FirebaseAnalytics.getInstance(activity));
    }
}
