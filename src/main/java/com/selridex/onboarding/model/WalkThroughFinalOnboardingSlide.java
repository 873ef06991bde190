/*
 * Holds the last onboarding slide's data in final fields. The constructor tags the slide
 * WALK_THROUGH_FINAL through the base class and stores an image resource, three strings and a
 * listener. The getters hand all of these back unchanged.
 */
package com.selridex.onboarding.model;

import androidx.annotation.DrawableRes;

/**
 * The last slide: like a walk-through slide, plus an action button whose click goes to the
 * listener the slide carries.
 */
public class WalkThroughFinalOnboardingSlide extends BaseOnboardingSlide {

    /**
     * Callback handed back by getClickListener; nothing in this class invokes it.
     */
    public interface OnClickListener {
        void onActionButtonClick();
    }

    @DrawableRes
    private final int image;
    private final String title;
    private final String body;
    private final String buttonText;
    private final OnClickListener clickListener;

    public WalkThroughFinalOnboardingSlide(@DrawableRes int image, String title, String body,
                                           String buttonText, OnClickListener clickListener) {
        // The type passed up fixes which kind this slide reports; the plain walk-through slide
        // passes WALK_THROUGH instead.
        super(OnboardingSlideType.WALK_THROUGH_FINAL);
        this.image = image;
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
        this.clickListener = clickListener;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButtonText() {
        return buttonText;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }
}
