/*
 * A thin view wrapper: it forwards view creation and slide lists to the onboarding presentation,
 * and opens region selection through the hosting activity. The region result comes back to that
 * activity with request code 130, so the result handling must check that same code.
 */
package views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.regions.controller.SelectRegionActivity;

import java.util.List;

import app.onboarding.presentation.OnboardingPresentation;

/**
 * The onboarding screen's view: the slide pager of the presentation, and the region choice asked
 * for (request 130) before onboarding may end.
 */
public class OnboardingView {

    private final Activity activity;
    private final OnboardingPresentation presentation;

    public OnboardingView(Activity activity, OnboardingPresentation presentation) {
        this.activity = activity;
        this.presentation = presentation;
    }

    public void initView(View view, Bundle savedInstanceState) {
        // Must run once the view exists, before showSlides, so that the presentation has its views
        // to fill.
        presentation.onViewCreated(view, savedInstanceState);
    }

    public void showSlides(List<BaseOnboardingSlide> slides) {
        presentation.showSlides(slides);
    }

    public void showRegionSelection() {
        // Started from the activity rather than a fragment, so the activity's onActivityResult
        // receives the result.
        activity.startActivityForResult(new Intent(activity, SelectRegionActivity.class), 130);
    }
}
