/*
 * Assembles the onboarding slide list from three parallel resource arrays and the viewed flags in
 * PreferencesManager. getSlides reads the flags numbered 1 to FINAL_SLIDE_ID to choose which
 * slides to build and resolves titles and bodies through the context on every call.
 * markSlidesAsViewed writes every one of those flags. The listener given to the constructor goes
 * unchanged into the final slide.
 */
package com.selridex.onboarding.model.slides;

import android.content.Context;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughOnboardingSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the onboarding slides. Each slide has a number under which the preferences remember it as
 * viewed; a slide already viewed is left out unless all slides are asked for. The final slide comes
 * last whenever any slide is shown.
 */
public class SlidesFactory {

    /**
     * IMAGES, TITLES and BODIES are read at the same index, so they must stay the same length; the
     * loop is bounded by IMAGES alone.
     */
    private static final int[] IMAGES = {R.drawable.ic_menu_plan, R.drawable.ic_menu_tickets, R.drawable.ic_menu_train};
    private static final int[] TITLES = {R.string.onboarding_slide_plan_title, R.string.onboarding_slide_tickets_title, R.string.onboarding_slide_live_title};
    private static final int[] BODIES = {R.string.onboarding_slide_plan_body, R.string.onboarding_slide_tickets_body, R.string.onboarding_slide_live_body};

    /**
     * Number of the final slide; a first run is one on which it has not been viewed.
     */
    public static final int FINAL_SLIDE_ID = IMAGES.length + 1;

    private final Context context;
    private final PreferencesManager preferencesManager;
    private final WalkThroughFinalOnboardingSlide.OnClickListener clickListener;

    public SlidesFactory(Context context, PreferencesManager preferencesManager,
                         WalkThroughFinalOnboardingSlide.OnClickListener clickListener) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.clickListener = clickListener;
    }

    public List<BaseOnboardingSlide> getSlides(boolean showAllSlides) {
        List<BaseOnboardingSlide> slides = new ArrayList<>();
        for (int i = 0; i < IMAGES.length; i++) {
            // Slide i is stored under number i + 1, so the three walk-through slides are numbers 1
            // to 3 and FINAL_SLIDE_ID is 4. For example, if only slide 2 is unviewed, the list
            // becomes slide 2 and then the final slide.
            if (showAllSlides || !preferencesManager.isOnboardingSlidesViewed(i + 1)) {
                slides.add(new WalkThroughOnboardingSlide(IMAGES[i], context.getString(TITLES[i]), context.getString(BODIES[i])));
            }
        }
        // The final slide is dropped only when not all slides were asked for, no walk-through
        // slide remained and number 4 is already viewed; in that case the returned list is empty.
        if (showAllSlides || !slides.isEmpty() || !preferencesManager.isOnboardingSlidesViewed(FINAL_SLIDE_ID)) {
            slides.add(new WalkThroughFinalOnboardingSlide(R.drawable.ic_menu_info,
                    context.getString(R.string.onboarding_slide_final_title),
                    context.getString(R.string.onboarding_slide_final_body),
                    context.getString(R.string.onboarding_slide_final_button), clickListener));
        }
        return slides;
    }

    public void markSlidesAsViewed() {
        // Writes numbers 1 to FINAL_SLIDE_ID inclusive, so afterwards getSlides(false) returns an
        // empty list.
        for (int id = 1; id <= FINAL_SLIDE_ID; id++) {
            preferencesManager.setOnboardingSlidesViewed(id, true);
        }
    }
}
