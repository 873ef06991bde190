/*
 * Abstract presenter that hands an activity and tab configuration straight to the BottomNavigator
 * constructor and adds nothing else.
 */
package app.navigation3;

import android.app.Activity;

import app.tabs.TabConfig;

public abstract class ActivityPresenter extends BottomNavigator {
    public ActivityPresenter(Activity activity, TabConfig tabConfig) {
        super(activity, tabConfig);
    }
}
