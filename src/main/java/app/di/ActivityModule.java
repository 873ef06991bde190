/*
 * Keeps one BaseActivity and returns it unchanged. DaggerAppComponent's ActivityComponent injects
 * the BaseActivity members of whatever provideActivity returns, so the module must be built around
 * the activity being injected.
 */
package app.di;

import com.selridex.app.controller.BaseActivity;

/**
 * Holds the activity that builds its subcomponent around it; the subcomponent injects the
 * activity's BaseActivity members.
 */
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity provideActivity() {
        return activity;
    }
}
