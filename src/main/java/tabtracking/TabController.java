/*
 * Records the selected bottom-bar tab by writing its index into
 * BottomBarHostActivity.selectedTabIndex, and hides the keyboard through BaseFragment whenever a
 * tab is left. Each public enter and exit method only passes a fixed index; hooks exist for tabs
 * 0, 1, 2, 4 and 6.
 */
package tabtracking;

import android.app.Activity;

import com.selridex.app.controller.BaseFragment;
import com.selridex.main.controller.BottomBarHostActivity;

/**
 * Enter and exit hooks of the bottom-bar tabs: entering a tab records it as the selected tab,
 * leaving one closes the soft keyboard its screen may have opened.
 */
public class TabController {

    private final Activity activity;

    public TabController(Activity activity) {
        this.activity = activity;
    }

    private void enter(int tab) {
        // The field is reached through the class, so the last enter call sets it, whichever
        // TabController instance made that call.
        BottomBarHostActivity.selectedTabIndex = tab;
    }

    private void exit() {
        // Every exit does the same thing, which is why exit takes no tab index.
        BaseFragment.hideKeyboard(activity);
    }

    public void enterTabZero() {
        enter(0);
    }

    public void exitTabZero() {
        exit();
    }

    public void enterTabOne() {
        enter(1);
    }

    public void exitTabOne() {
        exit();
    }

    public void enterTabTwo() {
        enter(2);
    }

    public void exitTabTwo() {
        exit();
    }

    public void enterTabFour() {
        enter(4);
    }

    public void exitTabFour() {
        exit();
    }

    public void enterTabSix() {
        enter(6);
    }

    public void exitTabSix() {
        exit();
    }
}
