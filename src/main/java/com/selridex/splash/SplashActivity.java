package com.selridex.splash;

import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.model.slides.SlidesFactory;

/**
 * The launcher: a first run, on which the onboarding has not been seen to its end, goes to the
 * onboarding; a later run goes straight to the bottom bar.
 */
public class SplashActivity extends BaseActivity {

    PreferencesManager preferencesManager;

    @Override
    protected void initContent() {
        // Fills preferencesManager; onCreate reads the field after super.onCreate, so injection
        // must have happened by then or the check throws NullPointerException.
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final slide's flag, number 4 with three walk-through slides, is the one that
        // markSlidesAsViewed sets last.
        if (preferencesManager.isOnboardingSlidesViewed(SlidesFactory.FINAL_SLIDE_ID)) {
            BaseBottomBarHostActivity.startBottomBar(this);
        } else {
            OnboardingActivity.start(this, false, false);
        }
        // Finishing removes the splash screen, so going back from the next screen does not return
        // here.
        finish();
    }
}
